/*
 * Holds a non-null ads SDK name and a flag for recording the observation. Equality compares both
 * fields. hashCode multiplies the name's hash by 31 and adds 1231 for true or 1237 for false, the
 * values Boolean.hashCode uses.
 */
package topics;

import intrinsics.Intrinsics;

public final class TopicsRequest {
    public final String adsSdkName;
    public final boolean shouldRecordObservation;

    public TopicsRequest(String adsSdkName, boolean shouldRecordObservation) {
        Intrinsics.checkNotNullParameter("adsSdkName", adsSdkName);
        this.adsSdkName = adsSdkName;
        this.shouldRecordObservation = shouldRecordObservation;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopicsRequest)) {
            return false;
        }
        TopicsRequest other = (TopicsRequest) obj;
        return Intrinsics.areEqual(this.adsSdkName, other.adsSdkName) && this.shouldRecordObservation == other.shouldRecordObservation;
    }

    public final int hashCode() {
        int hashCode = this.adsSdkName.hashCode();
        return (shouldRecordObservation ? 1231 : 1237) + (hashCode * 31);
    }

    public final String toString() {
        return "GetTopicsRequest: adsSdkName=" + this.adsSdkName + ", shouldRecordObservation=" + this.shouldRecordObservation;
    }
}
