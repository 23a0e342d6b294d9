package com.dordeno.chat.gpt;

import org.junit.Test;

import com.dordeno.chat.gpt.home.MainActivity;
import com.dordeno.chat.gpt.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartAndLoginTest extends AppTestBase {

    @Test
    public void firstRunShowsLoginThenARestartOpensMain() throws Exception {
        open(SplashActivity.class);
        assertEquals(LoginActivity.class, openNextStarted().getClass());
        login();
        assertEquals(MainActivity.class, openNextStarted().getClass());
        open(SplashActivity.class);
        assertTrue(openNextStarted() instanceof MainActivity);
    }
}
