/*
 * Value holder for one boolean, with equality and hashCode based only on that flag.
 */
package audio;

public final class BatchSubscribeLogViewModel {
    public final boolean support;

    public BatchSubscribeLogViewModel(boolean support) {
        this.support = support;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BatchSubscribeLogViewModel)) return false;
        return this.support == ((BatchSubscribeLogViewModel) obj).support;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.support);
    }

    @Override
    public final String toString() {
        // The printed label differs from the class name, so logs show WelvoRoSupport.
        return "WelvoRoSupport(support=" + this.support + ")";
    }
}
