// Stand-in for camera.d.e.a, the GL camera filter type enum that ImageUtils.createDecoder switches on by ordinal.
package camera.d.e;

public enum a {
}
