// Stand-in for the device's EGL (com.google.android.gles_jni.EGLImpl), which is native and cannot
// load under Robolectric: every call succeeds. On the test class path before android-all.
package com.google.android.gles_jni;

import java.util.HashMap;
import java.util.Map;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

public class EGLImpl implements EGL10 {
    /** The one config; it reports back the attributes last asked for. */
    private static class Config extends EGLConfig {
        final Map<Integer, Integer> attributes = new HashMap<>();
    }

    /** A surface; a pbuffer keeps its width and height. */
    private static class Surface extends EGLSurface {
        final Map<Integer, Integer> attributes = new HashMap<>();
    }

    private static final EGLDisplay DISPLAY = new EGLDisplay() {};
    private final Config config = new Config();
    private static final ThreadLocal<EGLContext> current = new ThreadLocal<>();
    private static final ThreadLocal<EGLSurface> currentSurface = new ThreadLocal<>();
    private static long contexts = 1;

    private static void read(int[] list, Map<Integer, Integer> into) {
        for (int i = 0; list != null && i + 1 < list.length && list[i] != EGL_NONE; i += 2) {
            into.put(list[i], list[i + 1]);
        }
    }

    /**
     * A device EGL returns only the configs that match attribList. Here any request yields the
     * single config and merges the requested attributes into it, so eglGetConfigAttrib echoes the
     * request.
     */
    @Override public boolean eglChooseConfig(EGLDisplay display, int[] attribList, EGLConfig[] configs, int size, int[] numConfig) {
        read(attribList, config.attributes);
        if (numConfig != null) numConfig[0] = 1;
        if (configs != null && size > 0) configs[0] = config;
        return true;
    }
    @Override public boolean eglGetConfigAttrib(EGLDisplay display, EGLConfig cfg, int attribute, int[] value) {
        Integer v = config.attributes.get(attribute);
        value[0] = v == null ? 0 : v;
        return true;
    }
    @Override public boolean eglGetConfigs(EGLDisplay display, EGLConfig[] configs, int size, int[] numConfig) {
        return eglChooseConfig(display, null, configs, size, numConfig);
    }
    /**
     * A device EGL would share GL objects with share; here share and attribList are ignored and
     * each context only takes the next number of a counter common to all instances.
     */
    @Override public synchronized EGLContext eglCreateContext(EGLDisplay display, EGLConfig cfg, EGLContext share, int[] attribList) {
        return new EGLContextImpl(contexts++);
    }
    @Override public EGLSurface eglCreatePbufferSurface(EGLDisplay display, EGLConfig cfg, int[] attribList) {
        Surface surface = new Surface();
        read(attribList, surface.attributes);
        return surface;
    }
    @Override public EGLSurface eglCreatePixmapSurface(EGLDisplay display, EGLConfig cfg, Object pixmap, int[] attribList) {
        return eglCreatePbufferSurface(display, cfg, attribList);
    }
    @Override public EGLSurface eglCreateWindowSurface(EGLDisplay display, EGLConfig cfg, Object window, int[] attribList) {
        return eglCreatePbufferSurface(display, cfg, attribList);
    }
    @Override public boolean eglMakeCurrent(EGLDisplay display, EGLSurface draw, EGLSurface read, EGLContext context) {
        current.set(context);
        currentSurface.set(draw);
        return true;
    }
    @Override public boolean eglQuerySurface(EGLDisplay display, EGLSurface surface, int attribute, int[] value) {
        Integer v = surface instanceof Surface ? ((Surface) surface).attributes.get(attribute) : null;
        value[0] = v == null ? 0 : v;
        return true;
    }
    @Override public EGLContext eglGetCurrentContext() { return current.get() == null ? EGL_NO_CONTEXT : current.get(); }
    @Override public EGLDisplay eglGetCurrentDisplay() { return DISPLAY; }
    @Override public EGLSurface eglGetCurrentSurface(int readdraw) { return currentSurface.get() == null ? EGL_NO_SURFACE : currentSurface.get(); }
    @Override public EGLDisplay eglGetDisplay(Object nativeDisplay) { return DISPLAY; }
    @Override public boolean eglInitialize(EGLDisplay display, int[] majorMinor) {
        if (majorMinor != null && majorMinor.length >= 2) { majorMinor[0] = 1; majorMinor[1] = 4; }
        return true;
    }
    @Override public int eglGetError() { return EGL_SUCCESS; }
    @Override public boolean eglQueryContext(EGLDisplay display, EGLContext context, int attribute, int[] value) { value[0] = 0; return true; }
    /**
     * A device answers vendor, version and extension strings; here every name gives an empty
     * string.
     */
    @Override public String eglQueryString(EGLDisplay display, int name) { return ""; }
    @Override public boolean eglCopyBuffers(EGLDisplay display, EGLSurface surface, Object pixmap) { return true; }
    @Override public boolean eglDestroyContext(EGLDisplay display, EGLContext context) { return true; }
    @Override public boolean eglDestroySurface(EGLDisplay display, EGLSurface surface) { return true; }
    @Override public boolean eglReleaseThread() { return true; }
    @Override public boolean eglSwapBuffers(EGLDisplay display, EGLSurface surface) { return true; }
    @Override public boolean eglTerminate(EGLDisplay display) { return true; }
    @Override public boolean eglWaitGL() { return true; }
    @Override public boolean eglWaitNative(int engine, Object bindTarget) { return true; }
}
