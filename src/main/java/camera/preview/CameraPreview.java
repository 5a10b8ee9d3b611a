/*
 * Opens an Android camera, picks preview and picture sizes, and double-buffers preview frames for
 * a renderer. openCamera has to run before startPreview: it fills the parameters, sizes the single
 * callback buffer and the two frame buffers, and hands the callback buffer to the camera. Each
 * onPreviewFrame call copies the camera data into frameBuffers[activeBuffer] while holding this
 * object's monitor, then wakes FrameLoop, which flips activeBuffer so the next frame lands in the
 * other buffer. stopPreview ends that loop by setting stopRequested and notifying, and
 * releaseCamera frees the device afterwards. Separately, each SurfaceTexture frame asks the
 * renderer's GL surface to redraw.
 */
package camera.preview;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.Surface;

import app.graphics.util.ImageUtils;

import camera.render.CameraCallbacks;
import camera.render.PreviewController;
import camera.render.PreviewRenderer;
import camera.render.PreviewSizeTask;
import camera.util.SizeUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings("deprecation")
public class CameraPreview implements SurfaceTexture.OnFrameAvailableListener,
		Camera.AutoFocusCallback, Camera.PreviewCallback {
	public boolean previewing = false;
	public Camera.Parameters cameraParameters;
	public Camera.Size previewSize;
	/**
	 * These defaults hold only until openCamera replaces them with the chosen preview size.
	 */
	public int previewWidth = 640;
	public int previewHeight = 480;
	public int cameraId;
	public double frameTime;
	public int frameCount;
	/**
	 * The one buffer queued to the camera; it is queued again at the end of every onPreviewFrame
	 * so the camera can deliver the next frame.
	 */
	public byte[] previewBuffer;
	/**
	 * Index, 0 or 1, of the frame buffer the next frame is copied into; it is read and changed
	 * only while this object's monitor is held.
	 */
	public int activeBuffer = 0;
	public FrameBuffer[] frameBuffers;
	public Thread frameThread;
	/**
	 * frameReady and stopRequested are the two conditions FrameLoop waits on; the code that
	 * notifies sets them while holding this object's monitor.
	 */
	public boolean frameReady;
	public boolean stopRequested;
	public Camera camera;
	public MediaRecorder mediaRecorder;
	public CameraCallbacks.FrameListener renderListener;
	public SurfaceTexture surfaceTexture;
	public CameraCallbacks.SurfaceListener surfaceListener;
	/**
	 * Runs on frameThread; each wake-up with a ready frame flips activeBuffer, e.g. 0 becomes 1,
	 * so the camera's next frame is copied into frameBuffers[1] while frameBuffers[0] keeps the
	 * finished one. The loop exits after a wake-up in which stopRequested is true.
	 */
	public class FrameLoop implements Runnable {
		public void run() {
			do {
				synchronized (CameraPreview.this) {
					// Wait for preview frame (or stop request)
					while (!frameReady && !stopRequested) {
						try {
							// wait releases the monitor, so onPreviewFrame and stopPreview can
							// enter and notify.
							CameraPreview.this.wait();
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

					// if frame is ready, then switch to other buffer
					if (frameReady) {
						activeBuffer = 1 - activeBuffer;
						frameReady = false;
					}
				}
			} while (!stopRequested);

			// Execution stops here with stopRequested = true
		}
	}

	@SuppressWarnings("deprecation")
	public void openCamera(boolean frontFacing) {
		synchronized (this) {
			// Get the id of the front or back facing camera, if it exists
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			int numCameras = Camera.getNumberOfCameras();

			// Camera 0 is used when no camera faces the requested way.
			int cameraId = 0;
			for (int i = 0; i < numCameras; i++) {
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == (frontFacing ? Camera.CameraInfo.CAMERA_FACING_FRONT
						: Camera.CameraInfo.CAMERA_FACING_BACK)) {
					cameraId = i;
					break;
				}
			}
			this.cameraId = cameraId;

			// Open camera by id, add buffer callback, and select best preview
			// resolution
			camera = Camera.open(cameraId);
			// With-buffer callbacks deliver frames only into buffers queued by addCallbackBuffer,
			// so previewBuffer has to be added below before frames can arrive.
			camera.setPreviewCallbackWithBuffer(this);

			Camera.CameraInfo camInfo = new Camera.CameraInfo();
			Camera.getCameraInfo(this.cameraId, camInfo);
			int rotation = ((Activity) ImageUtils.appContext).getWindowManager()
					.getDefaultDisplay().getRotation();
			int degrees = 0;
			switch (rotation) {
			case Surface.ROTATION_0:
				degrees = 0;
				break;
			case Surface.ROTATION_90:
				degrees = 90;
				break;
			case Surface.ROTATION_180:
				degrees = 180;
				break;
			case Surface.ROTATION_270:
				degrees = 270;
				break;
			}

			int result;
			// Adding 360 keeps the value non-negative before the modulo: sensor orientation 90
			// with the display at ROTATION_270 gives (90 - 270 + 360) % 360 = 180.
			result = (camInfo.orientation - degrees + 360) % 360;

			if (camera != null) {
				cameraParameters = camera.getParameters();

				List<Camera.Size> pictureSizeList = cameraParameters
						.getSupportedPictureSizes();
				List<Camera.Size> videoSizeList = cameraParameters
						.getSupportedVideoSizes();
				List<Camera.Size> previewSizeList = cameraParameters
						.getSupportedPreviewSizes();

				// The order these sorts leave decides which entry chooseSize falls back to.
				SizeUtils.sortBySize(pictureSizeList);
				SizeUtils.sortBySize(videoSizeList);
				SizeUtils.sortBySize(previewSizeList);

				// Prefer 1280x720, else the largest size close to 16:9
				previewSize = chooseSize(previewSizeList, 16.0 / 9.0);
				Camera.Size pictureSize = chooseSize(pictureSizeList, 16.0 / 9.0);

				previewWidth = previewSize.width;
				previewHeight = previewSize.height;
				// Set selections to the camera instance
				cameraParameters.setPreviewSize(previewWidth, previewHeight);
				cameraParameters.setPictureSize(pictureSize.width, pictureSize.height);
				// Allocate enough room for the preview buffers
				int bufferLength = previewWidth * previewHeight
						* ImageFormat
								.getBitsPerPixel(cameraParameters.getPreviewFormat()) / 8;

				// bufferLength is width * height * bits per pixel / 8, e.g. 1280 * 720 * 12 / 8 =
				// 1,382,400 bytes for a 12-bit format such as NV21; a buffer is reallocated only
				// when its length differs, so reopening at the same size reuses it.
				if (previewBuffer == null || previewBuffer.length != bufferLength) {
					previewBuffer = new byte[bufferLength];
				}
				// Both frame buffers must match the frame size, since onPreviewFrame copies
				// data.length bytes into whichever one is active.
				if (frameBuffers[0].data == null
						|| frameBuffers[0].data.length != bufferLength) {
					frameBuffers[0].data = new byte[bufferLength];
				}
				if (frameBuffers[1].data == null
						|| frameBuffers[1].data.length != bufferLength) {
					frameBuffers[1].data = new byte[bufferLength];
				}

				// Pass the buffer into the camera
				camera.addCallbackBuffer(previewBuffer);

				// Pass the parameters into the camera
				camera.setParameters(cameraParameters);
				previewing = true;
			}
		}
	}

	public void startPreview() {
		frameCount = 0;
		frameTime = 0.0;

		if (camera != null) {

			try {
				camera.setPreviewTexture(surfaceTexture);
			} catch (IOException ioe) {
				ioe.printStackTrace();
				// No preview can show without the texture, so neither it nor the frame thread starts.
				return;
			}
			// Report the preview size on the UI thread
			PreviewController controller = (PreviewController) surfaceListener;
			((Activity) controller.holder.context).runOnUiThread(
					new PreviewSizeTask(controller, previewHeight, previewWidth));

			camera.startPreview();

			// Resetting the flags before the thread starts stops a stop flag left by an earlier
			// stopPreview from ending the new loop at once.
			frameReady = false;
			stopRequested = false;

			// start frame thread to poll dirty flag
			frameThread = new Thread(new FrameLoop());
			frameThread.start();
		}

	}

	public void stopPreview() {
		synchronized (this) {
			if (camera != null) {
				// notify wakes the waiting FrameLoop, which then sees stopRequested and leaves its
				// loop.
				stopRequested = true;
				synchronized (this) {
					this.notify();

					frameThread = null;
					camera.stopPreview();
				}
			}
		}
	}

	public void releaseCamera() {
		synchronized (this) {
			if (camera != null) {
				// The frame callback is cleared before release so no further onPreviewFrame calls
				// reach this object; previewing becomes false even when no camera was open.
				camera.setPreviewCallback(null);
				camera.release();
				camera = null;
			}
			previewing = false;
		}
	}

	public void onAutoFocus(boolean success, Camera camera) {
	}

	/**
	 * renderListener has to be a PreviewRenderer, since it is cast before its GL surface is asked
	 * to draw the new texture frame.
	 */
	public void onFrameAvailable(SurfaceTexture st) {
		((PreviewRenderer) renderListener).holder.glSurface.requestRender();
	}

	public static class SizeComparator implements Comparator<Camera.Size> {
		@Override
		public int compare(Camera.Size s1, Camera.Size s2) {
			// Areas are computed as long so large sizes cannot overflow int, and signum turns the
			// difference into -1, 0 or 1.
			long area1 = (long) s1.width * s1.height;
			long area2 = (long) s2.width * s2.height;
			return Long.signum(area1 - area2);
		}
	}

	/**
	 * Returns 1280x720 as soon as it is met, else the largest-area size whose width is within 10
	 * pixels of height * prefAspect, else the last entry of choices; an empty list makes get(-1)
	 * throw IndexOutOfBoundsException.
	 */
	public static Camera.Size chooseSize(List<Camera.Size> choices, double prefAspect) {
		ArrayList<Camera.Size> candidates = new ArrayList<Camera.Size>();

		for (Camera.Size s : choices) {
			if ((s.width == 1280) && (s.height == 720))
				return s;

			double aspect = s.height * prefAspect;
			// With 16:9, 1920x1080 gives 1920 and differs by 0, so it qualifies; 1920x1088 gives
			// 1934 after truncation and is off by 14, and 640x480 gives 853, so neither of those
			// qualifies.
			if (Math.abs((int) aspect - s.width) < 10)
				candidates.add(s);
		}

		if (candidates.size() > 0)
			return Collections.max(candidates, new SizeComparator());
		return choices.get(choices.size() - 1);
	}

	public void onPreviewFrame(byte[] data, Camera camera) {
		synchronized (CameraPreview.this) {

			// copy the frame into the active buffer and flag it as ready
			byte[] deliveryBufferData = frameBuffers[activeBuffer].data;
			// data stays null until openCamera allocates it, so a frame arriving before then is
			// not copied but still marks frameReady.
			if (deliveryBufferData != null) {
				System.arraycopy(data, 0, deliveryBufferData, 0,
						data.length);
			}
			frameReady = true;
			// Hands previewBuffer back to the camera; without it the with-buffer callback has
			// nowhere to write and frames stop arriving.
			camera.addCallbackBuffer(previewBuffer);
			CameraPreview.this.notify();
		}

	}

	public CameraPreview() {
		// openCamera and onPreviewFrame index both slots, so both FrameBuffer objects are created
		// here, each with null data.
		frameBuffers = new FrameBuffer[2];
		frameBuffers[0] = new FrameBuffer();
		frameBuffers[1] = new FrameBuffer();
	}
}
