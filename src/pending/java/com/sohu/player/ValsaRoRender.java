/*
 * Singleton that holds frame state (pixel format, size, buffer) and the surface size, and drives
 * SohuGLRender from GL callbacks. repaint is called when a frame is ready: it reallocates the
 * buffer on a format or size change and asks the callback for a render. onNativeDrawFrame then
 * either has native paint use the buffer before passing it to glRender, or, in hardware mode,
 * renders from the Sohu360Surface. Most methods lock on the instance so the frame producer and the
 * GL thread see consistent state.
 */
package com.sohu.player;

import android.opengl.GLES20;
import android.view.Surface;

import java.nio.ByteBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 视频帧渲染单例，通过 SohuGLRender 绘制画面
 */
public class ValsaRoRender {
    public Sohu360Surface glSurface = null;
    public SohuGLRender   glRender  = null;
    public boolean        isHardwareSurface;
    public boolean 	   isOverall = false;

    /**
     * Starts at -1 so the first repaint always allocates a buffer.
     */
    public int            pixFormat  = -1;;
    public ByteBuffer     byteBuffer = null ;
    public byte[]         nativeBuffer = null;
    public int            pixWidth   = 0;
    public int            pixHeight  = 0;
    public int            surfaceWidth = 0;
    public int            surfaceHeight = 0;

    public boolean        enableRender = false;
    public RenderCallback cb;

    /**
     * Format codes matched against the int pixFormat given to repaint; valueOf maps any unknown
     * code to INVALID.
     */
    public static enum PicFormat {
		TEA_PIX_FORMAT_INVALID(-1),
		TEA_PIX_FORMAT_DEFAULT(0),
		TEA_PIX_FORMAT_YUV420P(1),
		TEA_PIX_FORMAT_RGBA8888(2),
		TEA_PIX_FORMAT_BGRA8888(3);

		public int value = 0;
		private PicFormat(int value) {
			this.value = value;
		}

		public static PicFormat valueOf(int value) {
			switch (value) {
			case 0:
				return TEA_PIX_FORMAT_DEFAULT;
			case 1:
				return TEA_PIX_FORMAT_YUV420P;
			case 2:
				return TEA_PIX_FORMAT_RGBA8888;
			case 3:
				return TEA_PIX_FORMAT_BGRA8888;
			default:
				return TEA_PIX_FORMAT_INVALID;
			}
		}

		public int value() {
			return this.value;
		}
	}

	/**
	 * Holder class: the instance is built when getInstance first touches it, and JVM class
	 * initialization runs this only once.
	 */
	public static class SingletonContainer {
		public static ValsaRoRender instance = new ValsaRoRender();
	}

	private ValsaRoRender() {
		glRender = SohuGLRender.getInstance();
		// Below API 15 glSurface stays null, so getSurface returns null and resize skips it.
		if (android.os.Build.VERSION.SDK_INT >= 15) {
			glSurface = new Sohu360Surface();
		}
	}
	
	public static ValsaRoRender getInstance() {
		return SingletonContainer.instance;
	}

	/**
	 * Below API 15 it returns false and leaves the flag unchanged.
	 */
	public boolean enableHardwareSurface(boolean on)
	{
		if (android.os.Build.VERSION.SDK_INT >= 15)
		{
			isHardwareSurface = on;
			return true;
		}
		else
		{
			return false;
		}
	}

	public boolean isHardwareSurface()
	{
		return isHardwareSurface;
	}

	public void enableRender(boolean enable)
	{
		synchronized(this)
		{
			enableRender = enable;
		}
	}

	public boolean isEnableRender()
	{
		return enableRender;
	}

	public Surface getSurface()
	{
		if(glSurface == null)
		   return null;

		synchronized(this) {
			DLog.v("GLSurface", "setSurface1");
			return glSurface.getSurface();
		}
	}

	public static interface RenderCallback
	{
		void requestRender();
	}

	public void repaint(int _pixFormat, int _pixWidth, int _pixHeight)
	{
		synchronized(this) {
			DLog.v("GLSurface", "repaint");

			// Reallocates only when format or dimensions change. DEFAULT and YUV420P take 1.5
			// bytes per pixel (1280x720 gives 1,382,400), and other formats take 4 (3,686,400).
			if(pixFormat != _pixFormat || _pixWidth != pixWidth || _pixHeight != pixHeight) {
				pixWidth  = _pixWidth;
				pixHeight = _pixHeight;
				pixFormat = _pixFormat;
				if (pixFormat == PicFormat.TEA_PIX_FORMAT_DEFAULT.value() || pixFormat == PicFormat.TEA_PIX_FORMAT_YUV420P.value()) {
					byteBuffer = ByteBuffer.allocateDirect(pixWidth * pixHeight * 3 / 2);
				}
				else {
					byteBuffer = ByteBuffer.allocateDirect(pixWidth * pixHeight * 4);
				}
				// If the direct buffer exposes no array, a heap array of the same capacity
				// replaces it, so exactly one of byteBuffer and nativeBuffer ends up non-null.
				try {
					byteBuffer.array();
				} catch (UnsupportedOperationException e) {
					e.printStackTrace();
					DLog.v("GLSurface", "allocat buff at fuck");
					nativeBuffer = new byte[byteBuffer.capacity()];
					byteBuffer = null;
				}
			}

			// A render is requested on every repaint, even without reallocation.
			if(cb != null) {
                cb.requestRender();
            }
		}
	}

    public void setAngleXYZ( float []angle) {
        synchronized(this) {
            glRender.setOverallRenderMatrix(angle);
        }
    }

	public void onSurfaceCreated(GL10 gl10, EGLConfig config)
	{
		synchronized(this) {
			DLog.v("GLSurface", "createSurface");
			glRender.release();
			if(glSurface != null) {
				glSurface.createSurface();
			}
		}
	}

	public void onNativeDrawFrame()
	{
			synchronized(this) {
				DLog.w("glrender", "surfaceWidth = " + (int)surfaceWidth + ", surfaceHeight = " + (int)surfaceHeight);
				// Nothing is drawn until enableRender(true). The hardware path uses format 0 and
				// the surface size with no byte array, while the software path waits until repaint
				// has made a buffer.
				if (enableRender) {
					if (isHardwareSurface) {
						glRender.setRenderMode(0, surfaceWidth, surfaceHeight, isOverall, isHardwareSurface);
						glRender.render(surfaceWidth, surfaceHeight, null,
								isHardwareSurface? glSurface : null);
					}
					else if (byteBuffer != null || nativeBuffer != null) {
						glRender.setRenderMode(pixFormat, pixWidth, pixHeight, isOverall, isHardwareSurface);
						byte[] array = null;
						if (byteBuffer != null) {
							array = byteBuffer.array();
							// The same array goes to native paint with handle and the surface
							// size, and then to glRender.render.
							paint(handle, surfaceWidth, surfaceHeight, array);
						}
						else {
							array = nativeBuffer;
							paint(handle, surfaceWidth, surfaceHeight, array);
						}

						glRender.render(surfaceWidth, surfaceHeight, array,
								isHardwareSurface? glSurface: null);
					}
				}
			}
	}


    public void set360Model(boolean isEnable) {
        isOverall = isEnable;
    }

	public void resize(int width, int height)
	{
		synchronized(this) {
			surfaceWidth  = width;
			surfaceHeight = height;
			// This GLES20 call acts on the current GL context, so resize belongs on the GL thread.
			GLES20.glViewport(0, 0, width, height);
			if(glSurface != null) {
				glSurface.resize(width, height);
			}
		}
	}

	public void setRenderCallback(RenderCallback callback) {
		this.cb = callback;
	}

	public void reset()
	{
		synchronized(this) {
			// pixFormat is kept, but pixWidth and pixHeight drop to 0, so the next repaint with
			// real dimensions reallocates anyway.
			enableRender = false;
			surfaceWidth = 0;
			surfaceHeight = 0;
			pixWidth = 0;
			pixHeight = 0;
			nativeBuffer = null;
			byteBuffer = null;
			cb = null;
		}
	}

	public static native boolean paint(int handle, int width, int height, byte[] buff);
	public static native boolean paint(int handle, int width, int height, ByteBuffer buff);

	/**
	 * Passed unchanged to native paint; nothing in this class assigns it.
	 */
	public int handle;
}
