package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubserver.Store.Account;
import stubserver.Store.Lead;
import stubserver.Store.User;

/**
 * Part of the stand-in server (see StubServer). Sign-up (lead, one-time code, account), sign-in
 * with password or a linked social account, tokens and their refresh, forgotten and changed
 * passwords, phone and e-mail changes, the captcha check, devices, and the user's own profile.
 */
final class AuthApi {
    static final String[] PERMISSIONS = {"account_full", "account_edit", "inquiry_full", "inquiry_add", "inquiry_edit",
            "vessel_full", "vessel_edit", "user_full", "booking_full", "booking_add"};
    private static final int MAX_FAILED_SIGN_INS = 3;

    private AuthApi() {
    }

    static void register(StubServer s, Store store) {
        s.route("POST", "/auth/leads/", r -> createLead(store, r));
        s.route("POST", "/auth/resend-otp/", r -> resendCode(store, r));
        s.route("POST", "/auth/verify-otp/", r -> verifyCode(store, r));
        s.route("POST", "/auth/signup/", r -> signUp(store, r));
        s.route("POST", "/auth/login/", r -> signIn(store, r));
        s.route("POST", "/auth/social-login/", r -> socialSignIn(store, r));
        s.route("PUT", "/users/social-media-linking/", r -> linkSocial(r));
        s.route("POST", "/auth/token-refresh/", r -> refresh(store, r));
        s.route("POST", "/auth/forgot-password/", r -> forgotPassword(store, r));
        s.route("POST", "/auth/reset-password/", r -> resetPassword(store, r));
        s.route("PUT", "/auth/change-password/", r -> changePassword(store, r));
        s.route("PUT", "/auth/change-phone-number/", r -> changePhone(store, r));
        s.route("PUT", "/users/{user_id}/change-email/", r -> changeEmail(store, r));
        s.route("POST", "/auth/verify-email/", r -> verifyEmail(store, r));
        // The site key is built from the device query value rather than issued by reCAPTCHA, so a
        // real reCAPTCHA widget would reject it.
        s.route("GET", "/auth/recaptcha/", r -> Json.envelope(null, "site_key", "stub-site-key-" + r.query("device")));
        s.route("POST", "/auth/recaptcha/", r -> verifyCaptcha(store, r));
        s.route("POST", "/auth/questions/", r -> answerQuestions(store, r));
        s.route("POST", "/users/{user_id}/register-device/", r -> registerDevice(store, r));
        s.route("DELETE", "/users/{user_id}/devices/{user_device_id}/", r -> unregisterDevice(r));
        s.route("GET", "/users/{user_id}/profile-completion/", r -> completion(store, r));
    }

    private static JsonObject createLead(Store store, Req r) {
        String phone = r.required("phone_number");
        if (store.findUser(phone) != null) {
            throw new Fail(400, 1002, "This mobile number is already registered");
        }
        Lead lead = new Lead();
        lead.id = store.nextId();
        lead.form = r.body().deepCopy();
        lead.phone = Store.digits(phone);
        store.leads.put(lead.id, lead);
        store.sendCode(phone);
        return Json.obj("lead_id", lead.id);
    }

    private static JsonObject resendCode(Store store, Req r) {
        Integer leadId = r.integer("lead_id");
        Lead lead = leadId == null ? null : store.leads.get(leadId);
        if (lead != null) {
            store.sendCode(lead.phone);
        } else {
            User user = store.findUser(r.required("uid"));
            if (user == null) {
                throw new Fail(400, 1001, "No account with this mobile number or e-mail");
            }
            store.sendCode(user.phone);
        }
        return Json.message("A new verification code has been sent");
    }

    /** Checks the code of a lead (uid is its id or phone) or of a user (uid is phone, e-mail or uid). */
    private static JsonObject verifyCode(Store store, Req r) {
        String uid = r.required("uid");
        String code = r.required("code");
        Lead lead = findLead(store, uid);
        if (lead != null) {
            if (!store.checkCode(lead.phone, code)) {
                throw new Fail(400, 1004, "The verification code is wrong");
            }
            lead.verified = true;
            return Json.obj("message", "Mobile number verified");
        }
        User user = store.findUser(uid);
        if (user == null || !(store.checkCode(user.phone, code) || user.email != null && store.checkCode(user.email, code))) {
            throw new Fail(400, 1004, "The verification code is wrong");
        }
        return profile(store, user, true);
    }

    private static Lead findLead(Store store, String uid) {
        for (Lead lead : store.leads.values()) {
            if (String.valueOf(lead.id).equals(uid) || lead.phone.equals(Store.digits(uid)) && !uid.contains("@")) {
                return lead;
            }
        }
        return null;
    }

    private static JsonObject signUp(Store store, Req r) {
        String phone = r.required("phone_number");
        if (store.findUser(phone) != null) {
            throw new Fail(400, 1002, "This mobile number is already registered");
        }
        Lead lead = findLead(store, phone);
        if (lead == null || !lead.verified) {
            throw new Fail(400, 1005, "Verify your mobile number first");
        }
        String email = r.str("email");
        if (email != null && !email.isEmpty() && store.findUser(email) != null) {
            throw new Fail(400, 1003, "This e-mail address is already registered");
        }
        Account account = new Account();
        account.id = store.nextId();
        account.companyName = r.str("company_name");
        account.businessType = r.body().has("business_type") && r.body().get("business_type").isJsonObject()
                ? r.body().getAsJsonObject("business_type") : Json.codeName(r.str("business_type"), r.str("business_type"));
        store.accounts.put(account.id, account);

        User user = new User();
        user.id = store.nextId();
        user.uid = "u" + user.id;
        user.accountId = account.id;
        user.firstName = r.required("first_name");
        user.lastName = r.str("last_name");
        user.email = email;
        user.phone = Store.digits(phone);
        JsonObject country = store.country(r.integer("country_id"), r.str("country"));
        user.country = country == null ? null : Json.str(country, "code");
        user.password = r.str("password");
        String socialType = r.str("type_of_signup");
        if (socialType != null && !"normal".equals(socialType)) {
            user.social.put(socialType, r.required("social_unique_id"));
        } else if (user.password == null || user.password.isEmpty()) {
            throw new Fail(400, 1010, "password is required");
        }
        store.users.put(user.id, user);
        account.users.add(user.id);
        user.leadId = lead.id;
        store.leads.remove(lead.id);
        store.useCode(phone);
        JsonObject data = profile(store, user, true);
        data.addProperty("first_name", user.firstName);
        data.addProperty("last_name", user.lastName);
        return data;
    }

    /**
     * username is "isd-number" or an e-mail address. After three misses the user gets 429 with a
     * waiting time until a captcha is solved (POST /auth/recaptcha/).
     */
    private static JsonObject signIn(Store store, Req r) {
        String username = r.required("username");
        User user = store.findUser(username);
        if (user != null && user.failedSignIns >= MAX_FAILED_SIGN_INS) {
            throw new Fail(429, 429, "Too many attempts. Please confirm you are not a robot.", 30);
        }
        if (user == null || user.password == null || !user.password.equals(r.str("password"))) {
            if (user != null) {
                user.failedSignIns++;
            }
            throw new Fail(400, 1003, "The mobile number or password is wrong");
        }
        user.failedSignIns = 0;
        JsonObject data = profile(store, user, true);
        data.addProperty("reset_password_prompt", user.firstLogin);
        user.firstLogin = false;
        return data;
    }

    /** Signs in the user linked to this social account; an unknown one gets 1053 (sign up first). */
    private static JsonObject socialSignIn(Store store, Req r) {
        String type = r.required("type_of_signup");
        String uniqueId = r.required("social_unique_id");
        for (User user : store.users.values()) {
            if (uniqueId.equals(user.social.get(type))) {
                return profile(store, user, true);
            }
        }
        throw new Fail(400, 1053, "No account is linked to this " + type + " account. Please sign up.");
    }

    private static Object linkSocial(Req r) {
        User user = r.user();
        String type = r.required("type_of_social_media");
        if (r.bool("is_linking")) {
            user.social.put(type, r.required("social_unique_id"));
        } else {
            user.social.remove(type);
        }
        return Json.envelope(null);
    }

    private static JsonObject refresh(Store store, Req r) {
        User user = store.refreshTokens.remove(r.required("refresh"));
        if (user == null) {
            throw new Fail(401, 1000, "Your session has ended. Please sign in again.");
        }
        return store.issueTokens(user);
    }

    /**
     * Without is_count_check, answers where a code can go (masked phone and e-mail); with it, sends
     * a code to the target: "email", "phone" or "both".
     */
    private static JsonObject forgotPassword(Store store, Req r) {
        User user = store.findUser(r.required("uid"));
        if (user == null) {
            throw new Fail(400, 1001, "No account with this mobile number");
        }
        if (r.bool("is_count_check")) {
            String target = r.str("target") == null ? "phone" : r.str("target").toLowerCase();
            String code = null;
            if (!"email".equals(target) || user.email == null) {
                code = store.sendCode(user.phone);
            }
            if (("email".equals(target) || "both".equals(target)) && user.email != null) {
                store.sendCode(user.email, code);
            }
        }
        return Json.obj("phone_number", mask(user.phone, 2), "email", user.email == null ? null : maskEmail(user.email),
                "message", "Choose where to send the verification code");
    }

    private static String mask(String s, int keep) {
        return s.length() <= keep ? s : "*".repeat(s.length() - keep) + s.substring(s.length() - keep);
    }

    private static String maskEmail(String email) {
        int at = email.indexOf('@');
        return email.charAt(0) + "*".repeat(Math.max(at - 1, 0)) + email.substring(at);
    }

    private static JsonObject resetPassword(Store store, Req r) {
        User user = store.findUser(r.required("uid"));
        String code = r.required("code");
        if (user == null || !(store.checkCode(user.phone, code) || user.email != null && store.checkCode(user.email, code))) {
            throw new Fail(400, 1004, "The verification code is wrong");
        }
        user.password = r.required("new_password");
        user.failedSignIns = 0;
        store.useCode(user.phone);
        if (user.email != null) {
            store.useCode(user.email);
        }
        return store.issueTokens(user);
    }

    private static JsonObject changePassword(Store store, Req r) {
        User user = r.user();
        if (!r.required("old_password").equals(user.password)) {
            throw new Fail(400, 1007, "The current password is wrong");
        }
        user.password = r.required("new_password");
        return store.issueTokens(user);
    }

    /**
     * Without a code, sends one to the new number; with the code (which the app sends under
     * "email"), checks it and changes the number.
     */
    private static JsonObject changePhone(Store store, Req r) {
        User user = r.user();
        String phone = r.required("mobile_number");
        String code = r.str("email");
        if (code != null && !code.isEmpty()) {
            if (user.pendingPhone == null || !user.pendingPhone.equals(Store.digits(phone)) || !store.checkCode(phone, code)) {
                throw new Fail(400, 1004, "The verification code is wrong");
            }
            store.useCode(phone);
            user.phone = user.pendingPhone;
            user.pendingPhone = null;
            return Json.message("Mobile number changed");
        }
        User other = store.findUser(phone);
        if (other != null && other != user) {
            throw new Fail(400, 1002, "This mobile number is already registered");
        }
        user.pendingPhone = Store.digits(phone);
        store.sendCode(phone);
        return Json.message("A verification code has been sent to " + phone);
    }

    /** Sends a code to the new e-mail address; it changes once that code comes back (verify-email). */
    private static JsonObject changeEmail(Store store, Req r) {
        User user = ownUser(r);
        String email = r.required("email").toLowerCase();
        User other = store.findUser(email);
        if (other != null && other != user) {
            throw new Fail(400, 1003, "This e-mail address is already registered");
        }
        user.pendingEmail = email;
        store.sendCode(email);
        return Json.message("A verification code has been sent to " + email);
    }

    /**
     * Without otp_code, sends a code to the pending (else the current) e-mail address. With it,
     * checks the code sent for an e-mail or phone change and applies the change.
     */
    private static JsonObject verifyEmail(Store store, Req r) {
        User user = r.user();
        String code = r.str("otp_code");
        if (code == null || code.isEmpty()) {
            String email = user.pendingEmail != null ? user.pendingEmail : user.email;
            if (email == null) {
                throw new Fail(400, 1008, "There is no e-mail address to verify");
            }
            user.pendingEmail = email;
            store.sendCode(email);
            return Json.obj("message", "A verification code has been sent to " + email, "id", user.id);
        }
        if (user.pendingEmail != null && store.checkCode(user.pendingEmail, code)) {
            store.useCode(user.pendingEmail);
            user.email = user.pendingEmail;
            user.emailVerified = true;
            user.pendingEmail = null;
            return Json.obj("message", "E-mail address changed", "id", user.id);
        }
        if (user.pendingPhone != null && store.checkCode(user.pendingPhone, code)) {
            store.useCode(user.pendingPhone);
            user.phone = user.pendingPhone;
            user.pendingPhone = null;
            return Json.obj("message", "Mobile number changed", "id", user.id);
        }
        throw new Fail(400, 1004, "The verification code is wrong");
    }

    /** The captcha service's stand-in: any non-empty token passes and lifts the sign-in lock. */
    private static JsonObject verifyCaptcha(Store store, Req r) {
        String token = r.str("token");
        boolean ok = token != null && !token.isEmpty();
        if (ok) {
            for (User user : store.users.values()) {
                user.failedSignIns = 0;
            }
        }
        return Json.obj("site_key", r.str("site_key"), "captcha", Json.obj("success", ok, "challenge_ts", Store.now(),
                "hostname", "127.0.0.1", "message", ok ? "verified" : "missing token"));
    }

    /**
     * The sign-up questions' answers, kept with the lead (lead_id), with the user that lead became
     * at sign-up, or with the signed-in user.
     */
    private static JsonObject answerQuestions(Store store, Req r) {
        Integer leadId = r.integer("lead_id");
        if (leadId != null && leadId > 0) {
            Lead lead = store.leads.get(leadId);
            if (lead != null) {
                lead.answers = r.body().deepCopy();
            } else {
                signedUpFrom(store, leadId).answers = r.body().deepCopy();
            }
        } else {
            r.user().answers = r.body().deepCopy();
        }
        return Json.message("Thank you");
    }

    /** The user that the lead became at sign-up. */
    private static User signedUpFrom(Store store, int leadId) {
        for (User user : store.users.values()) {
            if (user.leadId == leadId) {
                return user;
            }
        }
        throw new Fail(404, 1006, "Sign-up not found");
    }

    private static JsonObject registerDevice(Store store, Req r) {
        User user = ownUser(r);
        int deviceId = store.nextId();
        user.devices.put(deviceId, r.str("device_id"));
        return Json.obj("message", "Device registered", "user_device_id", deviceId);
    }

    private static JsonObject unregisterDevice(Req r) {
        User user = ownUser(r);
        if (user.devices.remove(r.pathInt("user_device_id")) == null) {
            throw new Fail(404, 1030, "No such device");
        }
        return Json.obj("message", "Device removed");
    }

    private static JsonObject completion(Store store, Req r) {
        User user = r.user();
        return Json.obj("user_status", user.status, "percentage_of_completion", percentage(store, user),
                "permissions_list", permissions());
    }

    /** The signed-in user, who must be the one the path names. */
    static User ownUser(Req r) {
        User user = r.user();
        if (user.id != r.pathInt("user_id")) {
            throw new Fail(403, 1040, "Not allowed");
        }
        return user;
    }

    static JsonArray permissions() {
        JsonArray list = new JsonArray();
        for (String p : PERMISSIONS) {
            list.add(p);
        }
        return list;
    }

    /** How much of the profile is filled: name, e-mail, company, a document, an extra number. */
    static int percentage(Store store, User user) {
        Account account = store.accounts.get(user.accountId);
        int done = 40;
        done += user.email != null && !user.email.isEmpty() ? 15 : 0;
        done += account != null && account.companyName != null && !account.companyName.isEmpty() ? 15 : 0;
        done += user.image != null ? 10 : 0;
        done += !user.documents.isEmpty() ? 10 : 0;
        done += !user.numbers.isEmpty() ? 10 : 0;
        return done;
    }

    /** The signed-in profile (UserProfile2 / UserSummary), with new tokens when asked. */
    static JsonObject profile(Store store, User user, boolean withTokens) {
        Account account = store.accounts.get(user.accountId);
        JsonObject data = Json.obj("user_id", user.id, "account_id", user.accountId, "full_name", user.fullName(),
                "email", user.email, "image", user.image, "tenancy", "", "user_status", user.status,
                "percentage_of_completion", percentage(store, user), "permissions_list", permissions(),
                "currency", store.data.get("currency"), "business_type", account == null ? null : account.businessType,
                "permissions", Json.obj("trip_management", true, "customer_contact_management", true,
                        "vessel_management", true, "user_management", true, "account_management", true),
                "rating_status", Json.obj("pending_rating", pendingRating(store, user) != null,
                        "booking_id", pendingRating(store, user)));
        if (withTokens) {
            JsonObject tokens = store.issueTokens(user);
            data.add("access_token", tokens.get("access_token"));
            data.add("refresh_token", tokens.get("refresh_token"));
        }
        return data;
    }

    /** The id of a delivered booking of the user's account that nobody has rated yet. */
    private static Integer pendingRating(Store store, User user) {
        for (JsonObject booking : store.bookings.values()) {
            if (Json.integer(booking, "shipper_account_id") == user.accountId
                    && "DLVD".equals(booking.getAsJsonObject("order_status").get("code").getAsString())
                    && booking.get("carrier_rating").isJsonNull()) {
                return Json.integer(booking, "id");
            }
        }
        return null;
    }
}
