/*
 * Holds one frame's byte array, null until openCamera allocates it.
 */
package camera.preview;

public class FrameBuffer {
    public byte[] data = null;
}
