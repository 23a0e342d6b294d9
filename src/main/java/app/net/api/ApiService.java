/*
 * Declares the server's endpoints as Retrofit methods. Each method is a POST to api.php with an ac
 * query naming the action and a RequestBody built by the caller. Every reply is parsed into a
 * BaseResponse wrapping the model type in the method's signature and returned as an RxJava
 * Observable. Api.service provides the implementation for callers.
 */
package app.net.api;

import com.dordeno.chat.gpt.model.ChatInfo;
import com.dordeno.chat.gpt.model.CoinInfo;
import com.dordeno.chat.gpt.model.InviteUsersInfo;
import com.dordeno.chat.gpt.model.MainMenus;
import com.dordeno.chat.gpt.model.OrderSignInfo;
import com.dordeno.chat.gpt.model.ParamsSettingInfo;
import com.dordeno.chat.gpt.model.PayMemberInfo;
import com.dordeno.chat.gpt.model.QuestionInfo;
import com.dordeno.chat.gpt.model.UserInfo;
import com.dordeno.framework.http.BaseResponse;
import com.dordeno.framework.update.UpdateAppBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 服务器接口
 */
public interface ApiService {
    /**
     * Returns a single ChatInfo, while getExampleList returns a list of them.
     */
    @POST("api.php?ac=getExampleAnswer")
    Observable<BaseResponse<ChatInfo>> getExampleAnswer(@Body RequestBody params);

    @POST("api.php?ac=getExampleList")
    Observable<BaseResponse<List<ChatInfo>>> getExampleList(@Body RequestBody params);

    /**
     * getGPT and getGPTbyModel both return the reply as a plain String and differ only in the
     * action they post to.
     */
    @POST("api.php?ac=getGPT")
    Observable<BaseResponse<String>> getGPT(@Body RequestBody params);

    @POST("api.php?ac=getGPTbyModel")
    Observable<BaseResponse<String>> getGPTbyModel(@Body RequestBody params);

    @POST("api.php?ac=getModels")
    Observable<BaseResponse<List<MainMenus>>> getModels(@Body RequestBody params);

    @POST("api.php?ac=getSetting")
    Observable<BaseResponse<ParamsSettingInfo>> getSetting(@Body RequestBody params);

    @POST("api.php?ac=getCoins")
    Observable<BaseResponse<CoinInfo>> getCoins(@Body RequestBody params);

    @POST("api.php?ac=getXSList")
    Observable<BaseResponse<List<InviteUsersInfo>>> getXSList(@Body RequestBody params);

    @POST("api.php?ac=getAllFunds")
    Observable<BaseResponse<PayMemberInfo>> getAllFunds(@Body RequestBody params);

    @POST("api.php?ac=getOrderInfo")
    Observable<BaseResponse<OrderSignInfo>> getOrderInfo(@Body RequestBody params);

    @POST("api.php?ac=upApp")
    Observable<BaseResponse<UpdateAppBean>> upApp(@Body RequestBody params);

    /**
     * Like the other set actions, the payload inside the wrapper is just a String.
     */
    @POST("api.php?ac=setAdWatch")
    Observable<BaseResponse<String>> setAdWatch(@Body RequestBody params);

    /**
     * setModels and saveModels both post to ac=setModels, so for the same body they send the same
     * request.
     */
    @POST("api.php?ac=setModels")
    Observable<BaseResponse<String>> setModels(@Body RequestBody params);

    @POST("api.php?ac=setModels")
    Observable<BaseResponse<String>> saveModels(@Body RequestBody params);

    @POST("api.php?ac=doLogin")
    Observable<BaseResponse<UserInfo>> doLogin(@Body RequestBody params);

    @POST("api.php?ac=searchQuestion")
    Observable<BaseResponse<List<QuestionInfo>>> searchQuestion(@Body RequestBody params);
}
