// Stand-in for camera.d.a.a, the GL camera filters' base class that ImageUtils.createDecoder returns (a renderer's part).
package camera.d.a;

public class a {
}
