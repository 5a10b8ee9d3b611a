// Stand-in for Play Services' Preconditions under its short name e.f.b.c.f.k_2:
// m(reference, message) = checkNotNull.
package e.f.b.c.f;

public final class k_2 {
    private k_2() {
    }

    public static <T> T m(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
