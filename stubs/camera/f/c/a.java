// Stand-in for camera.f.c.a, the GL camera library's element type of the unused list ImageUtils.items.
package camera.f.c;

public class a {
}
