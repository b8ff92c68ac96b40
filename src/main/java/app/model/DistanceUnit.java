/*
 * Two measurement units, millimetres then inches, in declared order.
 */
package app.model;

public enum DistanceUnit {
   MM,
   INCH;
}
