/*
 * Eager singleton whose release evicts the idle pooled connections of the OkHttpClient that
 * HttpManager builds, creating HttpManager first if needed.
 */
package manager;

import network.HttpManager;
import okhttp3.OkHttpClient;

public class ResourceManager {
    private static final ResourceManager instance = new ResourceManager();

    public static ResourceManager getInstance() {
        return instance;
    }

    /**
     * Closes the shared HTTP client's idle connections.
     */
    public void release() {
        ((OkHttpClient) HttpManager.getInstance().getRetrofit().callFactory()).connectionPool().evictAll();
    }
}
