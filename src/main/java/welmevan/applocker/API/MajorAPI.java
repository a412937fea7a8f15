/*
 * Declares one Retrofit call that POSTs a MajorRequestJson body to /api/app and hands back the raw
 * response.
 */
package welmevan.applocker.API;

import welmevan.applocker.Models.MajorRequestJson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MajorAPI
{

    @POST("/api/app")
    Call<ResponseBody> RequestToMajor(

            @Body MajorRequestJson majorRequestJson
            );

}
