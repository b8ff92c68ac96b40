/*
 * Names one service binding as a value: either an action limited to a package, or an explicit
 * component. Equality and hashing cover all three fields, so it can key the supervisor's map of
 * shared bindings.
 */
package play.services.connection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

/** What to bind: an action in a package, or a component. */
public final class BindingKey {
    public final String action;
    public final String packageName;
    public final ComponentName componentName;

    public BindingKey(String action, String packageName, ComponentName componentName) {
        this.action = action;
        this.packageName = packageName;
        this.componentName = componentName;
    }

    public Intent toIntent(Context context) {
        // A non-null action wins and the component is ignored. With a null action, the intent
        // names the component alone, and the context is not used.
        return action != null ? new Intent(action).setPackage(packageName) : new Intent().setComponent(componentName);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof BindingKey)) {
            return false;
        }
        BindingKey key = (BindingKey) other;
        return Objects.equals(action, key.action) && Objects.equals(packageName, key.packageName) && Objects.equals(componentName, key.componentName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(action, packageName, componentName);
    }
}
