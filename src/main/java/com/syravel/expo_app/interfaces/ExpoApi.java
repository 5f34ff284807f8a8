/*
 * Declares Retrofit GET calls that fetch expo data, each returning an Observable that sends its
 * request when subscribed. The query string is fixed in each path, so data.php and publicapi
 * choose the resource from request.
 */
package com.syravel.expo_app.interfaces;

import com.syravel.expo_app.objects.Expo;
import com.syravel.expo_app.objects.Faq;
import com.syravel.expo_app.objects.InfoSession;
import com.syravel.expo_app.objects.Layout;
import com.syravel.expo_app.objects.Map;

import java.util.List;

import retrofit.http.GET;

import rx.Observable;

public interface ExpoApi {

    @GET("/assets/api/data.php?request=layout")
    Observable<List<Layout>> layouts();


    @GET("/publicapi?request=companies")
    Observable<Expo> expo();


    @GET("/publicapi?request=faq")
    Observable<List<Faq>> faqs();


    @GET("/assets/api/data.php?request=infosessions")
    Observable<List<InfoSession>> infoSessions();

    @GET("/assets/api/data.php?request=layoutmodel")
    Observable<List<Map>> layoutModel();
}
