/*
 * Describes one event-subscriber method with its thread mode, priority and sticky flag, and
 * defines equality by declaring class, method name and event type only.
 */
package unnamed;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public class SubscriberMethodInfo {
        final Method method;
        final ThreadMode threadMode;
        final Class eventType;
        final int priority;
        final boolean sticky;

        // 用于检查是否是相同性质的方法
        String methodKey;

        public SubscriberMethodInfo(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
            this.method = method;
            this.threadMode = threadMode;
            this.eventType = eventType;
            this.priority = priority;
            this.sticky = sticky;
        }

        /**
         * Built at most once per instance under that instance's lock; for method onEvent of class
         * A taking Foo the key is A#onEvent(Foo, with fully qualified names and no closing
         * parenthesis.
         */
        private synchronized void buildMethodKey() {
            if (methodKey == null) {
                StringBuilder builder = new StringBuilder(64);
                builder.append(method.getDeclaringClass().getName());
                builder.append('#').append(method.getName());
                builder.append('(').append(eventType.getName());
                methodKey = builder.toString();
            }
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            } else if(other instanceof SubscriberMethodInfo) {
                buildMethodKey();
                SubscriberMethodInfo otherSubscriberMethod = (SubscriberMethodInfo) other;
                otherSubscriberMethod.buildMethodKey();
                return methodKey.equals(otherSubscriberMethod.methodKey);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            // Consistent with equals, because Method.hashCode depends only on the declaring class
            // and the method name, which equal keys share.
            return method.hashCode();
        }
    }
