/*
 * Lazily builds one process-wide ApiManager on the first getInstance call, wiring a service from
 * ApiServiceFactory with ApiConfig into an ApiRepository. Callers reach the API through
 * getRepository.
 */
package com.solvavex.core.api;

import app.config.ApiConfig;

public class ApiManager {
    
    private static ApiManager instance;
    private DhowberApiService api;
    private ApiRepository repository;
    
    private ApiManager() {
    }
    
    public static synchronized ApiManager getInstance() {
        if(instance == null) {
            instance = new ApiManager();
            ApiServiceFactory factory = new ApiServiceFactory(ApiConfig.getInstance());
            instance.api = factory.getApiService();
            instance.repository = new ApiRepository(instance.api);
        }
        return instance;
    }
    
    /**
     * Replaces the shared instance.
     */
    public static void setInstance(ApiManager mockInstance) {
        // After this, getInstance returns the given object as is. Passing null makes the next call
        // build a fresh one.
        instance = mockInstance;
    }
    
    public ApiRepository getRepository() {
        return repository;
    }
}
