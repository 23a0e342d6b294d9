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

import h.a.z;

import java.util.List;

import l.d0;

import o.a0.a;
import o.a0.o_2;

/**
 * 服务器接口
 */
public interface ApiService {
    /**
     * Every endpoint goes through the same api.php script, and the ac query parameter picks the
     * server action. Each call takes its parameters as a single body argument.
     */
    @o_2("api.php?ac=getExampleAnswer")
    z<BaseResponse<ChatInfo>> getExampleAnswer(@a d0 params);

    @o_2("api.php?ac=getExampleList")
    z<BaseResponse<List<ChatInfo>>> getExampleList(@a d0 params);

    @o_2("api.php?ac=getGPT")
    z<BaseResponse<String>> getGPT(@a d0 params);

    @o_2("api.php?ac=getGPTbyModel")
    z<BaseResponse<String>> getGPTbyModel(@a d0 params);

    @o_2("api.php?ac=getModels")
    z<BaseResponse<List<MainMenus>>> getModels(@a d0 params);

    @o_2("api.php?ac=getSetting")
    z<BaseResponse<ParamsSettingInfo>> getSetting(@a d0 params);

    @o_2("api.php?ac=getCoins")
    z<BaseResponse<CoinInfo>> getCoins(@a d0 params);

    /**
     * The list result can be empty; callers get whatever the server returns inside BaseResponse.
     */
    @o_2("api.php?ac=getXSList")
    z<BaseResponse<List<InviteUsersInfo>>> getXSList(@a d0 params);

    @o_2("api.php?ac=getAllFunds")
    z<BaseResponse<PayMemberInfo>> getAllFunds(@a d0 params);

    @o_2("api.php?ac=getOrderInfo")
    z<BaseResponse<OrderSignInfo>> getOrderInfo(@a d0 params);

    @o_2("api.php?ac=upApp")
    z<BaseResponse<UpdateAppBean>> upApp(@a d0 params);

    @o_2("api.php?ac=setAdWatch")
    z<BaseResponse<String>> setAdWatch(@a d0 params);

    /**
     * setModels and saveModels below send to the same ac=setModels path, so both reach the same
     * server action.
     */
    @o_2("api.php?ac=setModels")
    z<BaseResponse<String>> setModels(@a d0 params);

    @o_2("api.php?ac=setModels")
    z<BaseResponse<String>> saveModels(@a d0 params);

    @o_2("api.php?ac=doLogin")
    z<BaseResponse<UserInfo>> doLogin(@a d0 params);

    @o_2("api.php?ac=searchQuestion")
    z<BaseResponse<List<QuestionInfo>>> searchQuestion(@a d0 params);
}
