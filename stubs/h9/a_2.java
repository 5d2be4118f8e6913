/*
 * Stand-in: a short name for universal-image-loader's DefaultConfigurationFactory. a_3 stands for
 * its private DefaultThreadFactory (priority and name prefix), written here as it is not reachable.
 */
package h9;

import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class a_2 {
    private a_2() {
    }

    public static Executor a(int threadPoolSize, int threadPriority) {
        return DefaultConfigurationFactory.createExecutor(threadPoolSize, threadPriority, QueueProcessingType.FIFO);
    }

    public static final class a_3 implements ThreadFactory {
        private final AtomicInteger number = new AtomicInteger(1);
        private final int priority;
        private final String prefix;

        public a_3(int priority, String prefix) {
            this.priority = priority;
            this.prefix = prefix;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, prefix + number.getAndIncrement());
            t.setDaemon(false);
            t.setPriority(priority);
            return t;
        }
    }
}
