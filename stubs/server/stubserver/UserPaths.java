/*
 * Sends a random six-digit code into State's outbox list and answers only its verifyNumber. Login
 * accepts each code once and only for the phone it was sent to. A phone with no user gets a new
 * non-geek user, and that user becomes a geek if parentCode matches a seeded invitation code.
 * Every successful login replaces the user's token, and checkInvitation applies the same
 * invitation-code step to a user who is already logged in.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.Random;
import java.util.UUID;

/**
 * Stand-in for the app's server (part of stubs/): login by phone and SMS code, invitation codes.
 */
class UserPaths {

    static final String GEEK = "dzsd4029100100020002";
    static final String NON_GEEK = "dzsd4029100100020001";
    static final Random RANDOM = new Random();

    static void register(StubServer s) {
        // the code goes to the outbox (the SMS gateway's stand-in); the reply names it by verifyNumber
        s.register("/api/artUserController/getVerifyCode", (body, st) -> {
            String phone = State.str(body, "phoneNum");
            if (!phone.matches("1\\d{10}")) {
                return StubServer.error("请输入正确的手机号");
            }
            JsonObject sms = new JsonObject();
            sms.addProperty("phoneNum", phone);
            sms.addProperty("verifyCode", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.addProperty("verifyNumber", st.newId("V"));
            sms.addProperty("type", State.str(body, "type"));
            sms.addProperty("used", false);
            st.list("outbox").add(sms);
            JsonObject r = StubServer.ok();
            r.addProperty("verifyNumber", State.str(sms, "verifyNumber"));
            return r;
        });
        // a code is good once; the user is found by phone or registered (flag 2); each login gives a new token
        s.register("/api/artUserController/loginByPassword", (body, st) -> {
            String phone = State.str(body, "phoneNum");
            JsonObject sms = st.find("outbox", "verifyNumber", State.str(body, "verifyNumber"));
            if (sms == null || !State.str(sms, "phoneNum").equals(phone) || sms.get("used").getAsBoolean()) {
                return StubServer.error("验证码已失效，请重新获取");
            }
            if (!State.str(sms, "verifyCode").equals(State.str(body, "verifyCode"))) {
                return StubServer.error("验证码错误");
            }
            sms.addProperty("used", true);
            JsonObject r = StubServer.ok();
            JsonObject user = st.find("users", "phoneNum", phone);
            r.addProperty("flag", user == null ? 2 : 1);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("userCode", st.newId("U"));
                user.addProperty("phoneNum", phone);
                user.addProperty("userName", "用户" + phone.substring(7));
                user.addProperty("userType", NON_GEEK);
                user.addProperty("sex", "dzsd4029100100030003");
                user.addProperty("registTime", LocalDate.now().toString());
                st.list("users").add(user);
                invite(st, user, State.str(body, "parentCode"));
            }
            user.addProperty("userToken", UUID.randomUUID().toString());
            r.add("userInfo", st.userInfo(user));
            r.addProperty("userToken", State.str(user, "userToken"));
            return r;
        });
        s.register("/api/artUserController/checkInvitation", (body, st, user) -> {
            JsonObject code = invite(st, user, State.str(body, "invitationCode"));
            if (code == null) {
                return StubServer.error("邀请码错误");
            }
            JsonObject r = StubServer.ok();
            r.addProperty("userType", GEEK);
            r.addProperty("companyFlag", code.get("companyFlag").getAsBoolean());
            return r;
        });
    }

    /** A seeded invitation code makes the user a geek; returns the code's entry, or null. */
    static JsonObject invite(State st, JsonObject user, String invitationCode) {
        JsonObject code = st.find("invitationCodes", "invitationCode", invitationCode);
        if (code != null) {
            user.addProperty("userType", GEEK);
            user.addProperty("parentCode", invitationCode);
            user.addProperty("companyFlag", code.get("companyFlag").getAsBoolean());
        }
        return code;
    }
}
