/*
 * Koin factory that keeps one lazily built instance per definition. get takes the factory's lock
 * and lets Creator build and store an instance only if none is stored. It then returns the stored
 * one, so concurrent callers share a single creation. create hands back the stored instance once
 * one exists and otherwise defers to the base factory.
 */
package unnamed;

import org.koin.core.instance.InstanceContext;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.instance.InstanceFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SingleInstanceFactory extends InstanceFactory {
    /**
     * Null until the first creation; written through setInstance.
     */
    private Object instance;

    public SingleInstanceFactory(BeanDefinition beanDefinition) {
        super(beanDefinition);
        Intrinsics.checkNotNullParameter(beanDefinition, "beanDefinition");
    }

    @Override
    public Object create(InstanceContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Before anything is stored, this builds a fresh object from the definition without
        // storing it; storing happens in Creator.
        if (this.instance == null) {
            return super.create(context);
        }
        return getInstance();
    }

    private final Object getInstance() {
        Object currentInstance = this.instance;
        if (currentInstance != null) {
            return currentInstance;
        }
        String message = "Single instance created couldn't return value".toString();
        throw new IllegalStateException(message);
    }

    @Override
    public Object get(InstanceContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Creation runs under this factory's lock (KoinPlatformTools.synchronized); getInstance throws
        // IllegalStateException if no instance was stored.
        synchronized (this) { new Creator(this, context).invoke(); }
        return getInstance();
    }

    /**
     * The context is ignored; the answer depends only on whether an instance is stored.
     */
    public boolean isCreated(InstanceContext context) {
        return this.instance != null;
    }

    public static final void setInstance(SingleInstanceFactory singleInstanceFactory, Object instanceValue) {
        singleInstanceFactory.instance = instanceValue;
    }

    /**
     * Function0 run under the lock in get; the isCreated check inside keeps a second caller from
     * building again.
     */
    public final class Creator extends Lambda implements Function0 {
        final InstanceContext context;
        final SingleInstanceFactory factory;

        Creator(SingleInstanceFactory factory, InstanceContext context) {
            super(0);
            this.factory = factory;
            this.context = context;
        }

        @Override
        public Object invoke() {
            create();
            return Unit.INSTANCE;
        }

        public final void create() {
            if (!this.factory.isCreated(this.context)) {
                SingleInstanceFactory.setInstance(this.factory, this.factory.create(this.context));
            }
        }
    }
}
