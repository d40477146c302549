// Test host: Robolectric's instrumentation settings, except that the interface
// javax.microedition.khronos.opengles.GL is left to the test's class loader like the rest of
// javax.microedition.khronos (Robolectric otherwise always loads its own copy of GL, which clashes
// with the one EGLContext.getGL() names). In Robolectric's package for its package-private hook.
package org.robolectric.internal.bytecode;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import org.objectweb.asm.tree.MethodInsnNode;

public class GlOutsideSandboxConfiguration extends InstrumentationConfiguration {
    private final InstrumentationConfiguration base;

    public GlOutsideSandboxConfiguration(InstrumentationConfiguration base) {
        super(Collections.emptyMap(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null);
        this.base = base;
    }

    @Override
    public boolean shouldAcquire(String name) {
        return !name.equals("javax.microedition.khronos.opengles.GL") && base.shouldAcquire(name);
    }

    @Override public boolean shouldInstrument(ClassDetails details) { return base.shouldInstrument(details); }
    @Override public boolean shouldAcquireResource(String name) { return base.shouldAcquireResource(name); }
    // The base constructor asks for these before base is set.
    @Override public Set<MethodRef> methodsToIntercept() { return base == null ? super.methodsToIntercept() : base.methodsToIntercept(); }
    @Override public Map<String, String> classNameTranslations() { return base == null ? super.classNameTranslations() : base.classNameTranslations(); }
    @Override public String remapParamType(String type) { return base.remapParamType(type); }
    @Override public String remapParams(String params) { return base.remapParams(params); }
    @Override public String mappedTypeName(String name) { return base.mappedTypeName(name); }
    @Override boolean shouldIntercept(MethodInsnNode node) { return base.shouldIntercept(node); }
    @Override public boolean equals(Object other) {
        return other instanceof GlOutsideSandboxConfiguration && base.equals(((GlOutsideSandboxConfiguration) other).base);
    }
    @Override public int hashCode() { return base.hashCode() + 1; }
}
