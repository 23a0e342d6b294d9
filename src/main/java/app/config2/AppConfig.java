/*
 * Compile-time constants shared across the app: platform and app identifiers, a page size and a
 * feature switch, web page addresses, cache and preference key names, a request timeout, mode and
 * string flags, and HTTP success codes. Because they are static final primitives and strings, the
 * compiler inlines them into callers, so changing a value means recompiling every class that uses
 * it.
 */
package app.config2;

public class AppConfig {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String PLATFORM_NAME = "Android";
    public static final String PRIMARY_APP_ID = "YOUR_APP_ID";
    public static final String SECONDARY_APP_ID = "YOUR_SLOT_ID";
    public static final int DEFAULT_PAGE_SIZE = 100;
    public static final boolean FEATURE_ENABLED = true;
    public static final String USER_AGREEMENT_URL = "https://portal.example/app_agreement.php";
    public static final String PRIVACY_POLICY_URL = "https://portal.example/app_privacy.php";
    public static final String CONTACT_URL = "https://portal.example/app_contact.php";
    public static final String BAIDU_HOME_URL = "https://www.baidu.com";
    public static final String WX_LOGIN_URL = "https://portal.example/wxlogin.php?sx_id=";
    public static final String USER_INFO_KEY = "key_user_info";
    public static final String APP_PREFS_NAME = "app_gpt";
    public static final String GPD_MODULE_PREFIX = "@gpd_module_";
    public static final String DIALOG_MODEL_PREFIX = "@gpt_dialog_model_";
    /**
     * 120000 milliseconds, which is two minutes.
     */
    public static final int TIMEOUT_MS = 120000;
    public static final int DEFAULT_MODE = 1;
    public static final String ZERO_STR = "0";
    public static final String ONE_STR = "1";
    public static final String TWO_STR = "2";
    /**
     * The HTTP 2xx success codes 200 through 203.
     */
    public static final int CODE_OK = 200;
    public static final int CODE_CREATED = 201;
    public static final int CODE_ACCEPTED = 202;
    public static final int CODE_NON_AUTHORITATIVE = 203;
}
