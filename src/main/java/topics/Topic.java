/*
 * Holds a topic code with its taxonomy and model versions. Equality compares all three fields.
 * hashCode folds each long into an int by xoring its halves, then combines the parts with 31.
 */
package topics;

public final class Topic {
    public final long modelVersion;
    public final int topicCode;
    public final long taxonomyVersion;

    public Topic(int topicCode, long taxonomyVersion, long modelVersion) {
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
        this.topicCode = topicCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Topic)) {
            return false;
        }
        Topic other = (Topic) obj;
        return this.taxonomyVersion == other.taxonomyVersion && this.modelVersion == other.modelVersion && this.topicCode == other.topicCode;
    }

    public final int hashCode() {
        long taxonomy = this.taxonomyVersion;
        long model = this.modelVersion;
        return ((((int) (taxonomy ^ (taxonomy >>> 32))) * 31) + ((int) (model ^ (model >>> 32)))) * 31 + this.topicCode;
    }

    public final String toString() {
        return "Topic { " + new StringBuilder().append("TaxonomyVersion=").append(this.taxonomyVersion).append(", ModelVersion=").append(this.modelVersion).append(", TopicCode=").append(this.topicCode).append(" }").toString();
    }
}
