/*
 * Declares the Retrofit calls to the authentication script. Every method posts a form-encoded body
 * to the same path, and the request field names the operation the server runs. Each returns an Rx
 * Observable, so nothing is sent until it is subscribed, and the reply is parsed into User or
 * PostRequest objects.
 */
package com.syravel.expo_app.interfaces;

import com.syravel.expo_app.objects.PostRequest;
import com.syravel.expo_app.objects.User;

import java.util.List;

import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

import rx.Observable;

public interface AuthApi {

    @FormUrlEncoded
    @POST("/assets/scripts/auth.php")
    Observable<List<User>> login(@Field("request") String request, @Field("data") String login, @Field("iv") String iv, @Field("plaintext") boolean plaintext);

    @FormUrlEncoded
    @POST("/assets/scripts/auth.php")
    Observable<List<User>> register(@Field("request") String request, @Field("data") String user, @Field("iv") String iv, @Field("plaintext") boolean plaintext);

    @FormUrlEncoded
    @POST("/assets/scripts/auth.php")
    Observable<List<PostRequest>> updateProfile(@Field("request") String request, @Field("data") String profile, @Field("token") String token, @Field("plaintext") boolean plaintext);

    @FormUrlEncoded
    @POST("/assets/scripts/auth.php")
    Observable<PostRequest> updateCompanyPrefs(@Field("request") String request, @Field("token") String token, @Field("company_pref") String company_pref);

    @FormUrlEncoded
    @POST("/assets/scripts/auth.php")
    Observable<PostRequest> updateInfosessionPrefs(@Field("request") String request, @Field("token") String token, @Field("infosession_pref") String infosession_pref);

    /**
     * Exchanges old_token together with student_id for a new token result in a single PostRequest.
     */
    @FormUrlEncoded
    @POST("/assets/scripts/auth.php")
    Observable<PostRequest> newToken(@Field("request") String request, @Field("old_token") String old_token, @Field("student_id") String student_id);

    @FormUrlEncoded
    @POST("/assets/scripts/auth.php")
    Observable<List<PostRequest>> forgotPassword(@Field("request") String request, @Field("data") String data);

    /**
     * The notes go in the form field infosession_pref, the same name updateInfosessionPrefs uses,
     * so the two differ only by request.
     */
    @FormUrlEncoded
    @POST("/assets/scripts/auth.php")
    Observable<PostRequest> updateNotes(@Field("request") String request, @Field("token") String token, @Field("infosession_pref") String notes);

}
