// Stand-in for Kotlin's internal PlatformImplementations: the JDK's Throwable.addSuppressed.
package platform;

public class PlatformSupport {
    public static final PlatformSupport instance = new PlatformSupport();

    public void addSuppressed(Throwable cause, Throwable exception) {
        cause.addSuppressed(exception);
    }
}
