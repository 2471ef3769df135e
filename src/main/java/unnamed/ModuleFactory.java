package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Creates modules from a module declaration.
 */
public abstract class ModuleFactory {
    /**
     * The declaration is run once on the new builder before it is returned. A null declaration is
     * rejected before a builder is made.
     */
    public static final ModuleBuilder create(boolean createAtStart, Function1 moduleDeclaration) {
        Intrinsics.checkParameterIsNotNull(moduleDeclaration, "moduleDeclaration");
        ModuleBuilder module = new ModuleBuilder(createAtStart);
        moduleDeclaration.invoke(module);
        return module;
    }

    // Default-argument variant: createAtStart falls back to false when bit 0 of the mask is set
    public static ModuleBuilder create$default(boolean createAtStart, Function1 moduleDeclaration, int mask, Object marker) {
        if ((mask & 1) != 0) {
            createAtStart = false;
        }

        return create(createAtStart, moduleDeclaration);
    }
}
