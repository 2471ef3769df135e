package unnamed;

import org.koin.core.module.Module;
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
    public static final Module create(boolean createAtStart, Function1 moduleDeclaration) {
        Intrinsics.checkParameterIsNotNull(moduleDeclaration, "moduleDeclaration");
        Module module = new Module(createAtStart);
        moduleDeclaration.invoke(module);
        return module;
    }

    // Default-argument variant: createAtStart falls back to false when bit 0 of the mask is set
    public static Module create$default(boolean createAtStart, Function1 moduleDeclaration, int mask, Object marker) {
        if ((mask & 1) != 0) {
            createAtStart = false;
        }

        return create(createAtStart, moduleDeclaration);
    }
}
