/*
 * Stand-in: a short name for universal-image-loader's ImageLoaderConfiguration and its Builder. The
 * builder's fields are handed on to the served Builder, which builds the served configuration.
 */
package h9;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

public final class d_2 {
    public final ImageLoaderConfiguration served;

    public d_2(a_2 builder) {
        ImageLoaderConfiguration.Builder b = new ImageLoaderConfiguration.Builder(builder.a);
        if (builder.b != null) b.taskExecutor(builder.b);
        if (builder.c != null) b.taskExecutorForCachedImages(builder.c);
        b.threadPoolSize(builder.d);
        b.threadPriority(builder.e);
        if (builder.f > 0) b.memoryCacheSize(builder.f);
        if (builder.g > 0L) b.diskCacheSize((int) builder.g);
        if (builder.h > 0) b.diskCacheFileCount(builder.h);
        if (builder.i != null) b.memoryCache(builder.i);
        if (builder.j != null) b.diskCache(builder.j);
        if (builder.k != null) b.diskCacheFileNameGenerator(builder.k);
        if (builder.l != null) b.imageDownloader(builder.l);
        if (builder.m != null) b.imageDecoder(builder.m);
        if (builder.n != null) b.defaultDisplayImageOptions(builder.n.served);
        if (builder.o) b.writeDebugLogs();
        served = b.build();
    }

    /** ImageLoaderConfiguration.Builder: the fields keep the served builder's defaults. */
    public static final class a_2 {
        public Context a;
        public Executor b;
        public Executor c;
        public int d = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_POOL_SIZE;
        public int e = ImageLoaderConfiguration.Builder.DEFAULT_THREAD_PRIORITY;
        public int f;
        public long g;
        public int h;
        public MemoryCache i;
        public DiskCache j;
        public FileNameGenerator k;
        public ImageDownloader l;
        public ImageDecoder m;
        public b_2 n;
        public boolean o;

        public a_2(Context context) {
            this.a = context.getApplicationContext();
        }
    }
}
