package welmevan.applocker.API;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SecondaryAPI  {

    /**
     * The body is sent form-encoded, and Retrofit leaves out any field whose value is null.
     */
    @POST("/secretgallery/api.php")
    @FormUrlEncoded
    Call<ResponseBody> RequestToEmail(
            @Field("key") String key,
            @Field("email") String email,
            @Field("type") String passType,
            @Field("pass") String lockPass);

}
