/*
 * Exposes one static field that can hold a shared CameraHolder instance.
 */
package camera;

public class CameraHolder {
    public static CameraHolder instance;
}
