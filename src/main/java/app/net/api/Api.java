/*
 * Holds the server base URL and one ApiService instance built from it when the class loads.
 */
package app.net.api;

import app.http.json.RetrofitFactory;

/**
 * API接口
 */
public final class Api {


    public static final String BASE_URL = "https://api.service.example/";
    public static final ApiService service = RetrofitFactory.create(BASE_URL, ApiService.class);
}
