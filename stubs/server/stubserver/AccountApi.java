package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import stubserver.Store.Account;
import stubserver.Store.User;

/**
 * Part of the stand-in server (see StubServer). The account and its people: profile, company,
 * users, additional numbers, documents, media and profile image uploads; money: invoices,
 * receipts, financial history and payments. The payment gateway is a billing service: a payment
 * stays unpaid until a test marks it paid.
 */
final class AccountApi {
    private static final int PAGE_SIZE = 10;
    /** The date form that the app's invoice and financial history models read. */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private AccountApi() {
    }

    static void register(StubServer s, Store store) {
        s.route("GET", "/users/{user_id}/", r -> userDetail(store, sameAccountUser(store, r)));
        s.route("GET", "/users/", r -> users(store, r));
        s.route("POST", "/users/{user_id}/image/upload/", r -> uploadImage(store, r));
        s.route("GET", "/accounts/{account_id}/", r -> accountView(store, ownAccount(store, r)));
        s.route("GET", "/accounts/{account_id}/company/", r -> company(store, ownAccount(store, r)));
        s.route("GET", "/accounts/{account_id}/financial_history/", r -> history(store, r));
        s.route("GET", "/users/{user_id}/additional-number/", r -> numbers(AuthApi.ownUser(r)));
        s.route("POST", "/users/{user_id}/additional-number/", r -> addNumber(store, r));
        s.route("PUT", "/users/{user_id}/additional-number/{additional_number_id}/", r -> smsNumber(r));
        s.route("GET", "/documents/", r -> documents(store, r));
        s.route("GET", "/documents/{document_id}/document_url/", r -> documentUrl(store, r));
        s.route("POST", "/medias/", r -> uploadMedia(store, r));
        s.route("GET", "/invoice/{invoice_id}/", r -> invoice(store, r));
        s.route("GET", "/receipt/{receipt_id}/", r -> receipt(store, r));
        s.route("POST", "/payment/", r -> startPayment(store, r));
        s.route("POST", "/payment/{payment_id}/", r -> confirmPayment(store, r));
    }

    private static Account ownAccount(Store store, Req r) {
        User user = r.user();
        if (user.accountId != r.pathInt("account_id")) {
            throw new Fail(403, 1040, "Not allowed");
        }
        return store.account(user.accountId);
    }

    private static User sameAccountUser(Store store, Req r) {
        User me = r.user();
        User user = store.users.get(r.pathInt("user_id"));
        if (user == null || user.accountId != me.accountId) {
            throw new Fail(404, 1042, "User not found");
        }
        return user;
    }

    // Profile, company, users

    private static JsonObject primaryContact(Store store, Account account) {
        return store.users.get(account.users.get(0)) == null ? null : userDetail(store, store.users.get(account.users.get(0)));
    }

    static JsonObject userDetail(Store store, User user) {
        Account account = store.accounts.get(user.accountId);
        // Several fields are fixed here rather than read from the user: otp_verified_status is
        // true, rating is 0, and every user gets the same shipper account type, administrator work
        // profile and group.
        return Json.obj("id", user.id, "uid", "+" + user.phone, "first_name", user.firstName, "last_name", user.lastName,
                "name", user.fullName(), "email", user.email, "phone_number", "+" + user.phone, "mobile_number", "+" + user.phone,
                "country", user.country, "country_code", user.country, "image", user.image,
                "is_primary_contact", account != null && account.users.get(0) == user.id,
                "otp_verified_status", true, "email_verified_status", user.emailVerified, "can_change_password", user.password != null,
                "documents_count", user.documents.size(), "user_documents_count", user.documents.size(),
                "status", Json.codeName(user.status, "VRFD".equals(user.status) ? "Verified" : "Not verified"),
                "account_type", Json.codeName("SHPR", "Shipper"), "work_profile", Json.codeName("ADMN", "Administrator"),
                "user_group", Json.array(List.of(Json.obj("id", 1, "code", "ADMN", "name", "Administrators"))), "rating", 0);
    }

    /** The account's users page by page, filtered by name and status. */
    private static JsonObject users(Store store, Req r) {
        User me = r.user();
        Account account = store.account(me.accountId);
        String name = r.query("name");
        String status = r.query("status");
        List<JsonObject> found = new ArrayList<>();
        for (int id : account.users) {
            User u = store.users.get(id);
            if ((name == null || u.fullName().toLowerCase().contains(name.toLowerCase()))
                    && (status == null || status.equals(u.status))) {
                JsonObject item = userDetail(store, u);
                item.remove("user_group");
                found.add(item);
            }
        }
        // Each page holds PAGE_SIZE users, and a missing or below-1 page becomes 1. A page past
        // the end gives an empty slice: with 23 users and page 4, pages is (23 + 9) / 10 = 3 and
        // the slice runs from 23 to 23.
        int page = Math.max(r.queryInt("page") == null ? 1 : r.queryInt("page"), 1);
        int pages = Math.max((found.size() + PAGE_SIZE - 1) / PAGE_SIZE, 1);
        List<JsonObject> slice = found.subList(Math.min((page - 1) * PAGE_SIZE, found.size()), Math.min(page * PAGE_SIZE, found.size()));
        return Json.obj("current_page", page, "total_count", found.size(), "total_number_of_pages", pages, "users", Json.array(slice));
    }

    private static JsonObject uploadImage(Store store, Req r) {
        User user = AuthApi.ownUser(r);
        byte[] file = r.parts().get("file");
        if (file == null || file.length == 0) {
            throw new Fail(400, 1090, "Choose an image");
        }
        String name = "user-" + user.id + "-" + store.nextId() + ".jpg";
        store.files.put(name, file);
        user.image = r.baseUrl() + "files/" + name;
        return Json.obj("id", user.id, "message", "Profile picture updated", "image", user.image);
    }

    static JsonObject company(Store store, Account account) {
        User primary = store.users.get(account.users.get(0));
        JsonObject country = primary == null ? null : store.country(null, primary.country);
        return Json.obj("id", account.id, "company_name", account.companyName, "documents_count", documentsCount(account, "company"),
                "logo", "", "status", Json.codeName("VRFD", "Verified"),
                "location", country == null ? null : Json.codeName(Json.str(country, "code"), Json.str(country, "name")),
                "primary_contact", primary == null ? null : Json.obj("name", primary.fullName(), "email", primary.email,
                        "phone_number", "+" + primary.phone));
    }

    /** The account as ApiResponseData and bookings show it (the app's Carrier shape). */
    static JsonObject accountView(Store store, Account account) {
        User primary = store.users.get(account.users.get(0));
        int shipments = 0;
        double tons = 0;
        for (JsonObject booking : store.bookings.values()) {
            if (Json.integer(booking, "shipper_account_id") == account.id
                    && !"CNCL".equals(booking.getAsJsonObject("order_status").get("code").getAsString())) {
                shipments++;
                tons += Json.dbl(booking.getAsJsonObject("inquiry_details"), "capacity");
            }
        }
        return Json.obj("id", account.id, "name", account.companyName != null ? account.companyName : primary.fullName(),
                "email", primary.email, "mobile_number", "+" + primary.phone,
                "sms_notification_number", smsNumber(primary), "account_balance", InquiryApi.round(account.balance),
                "account_status", Json.codeName("VRFD", "Verified"), "account_type", Json.codeName("SHPR", "Shipper"),
                "business_type", account.businessType, "currency", store.data.get("currency"), "photo", primary.image,
                "company_details", company(store, account),
                "user_details", Json.obj("count", account.users.size(), "primary_contact", Json.obj("id", primary.id,
                        "first_name", primary.firstName, "last_name", primary.lastName, "mobile_number", "+" + primary.phone,
                        "email", primary.email, "photo", primary.image)),
                "profile_completion_tip", Json.obj("is_primary_contact_verified", true, "is_account_verified", true,
                        "is_company_verified", account.companyName != null, "is_mobile_verified", true,
                        "total_percentage", AuthApi.percentage(store, primary)),
                "total_shipments", shipments, "tons_shipped", tons, "documents_count", documentsCount(account, "account"),
                "is_google_linked", primary.social.containsKey("google"), "is_facebook_linked", primary.social.containsKey("facebook"),
                "rating", 0, "is_favourite", false);
    }

    // Additional numbers

    private static String smsNumber(User user) {
        for (JsonObject n : user.numbers) {
            if (n.get("notification_flag").getAsBoolean()) {
                return Json.str(n, "mobile_number");
            }
        }
        return "+" + user.phone;
    }

    /**
     * The primary number comes first with id "0", and it carries the SMS flag only when no
     * additional number has it.
     */
    private static JsonObject numbers(User user) {
        List<JsonObject> list = new ArrayList<>();
        boolean smsOnExtra = false;
        for (JsonObject n : user.numbers) {
            smsOnExtra |= n.get("notification_flag").getAsBoolean();
        }
        list.add(Json.obj("id", "0", "mobile_number", "+" + user.phone, "is_primary", true,
                "notification_flag", !smsOnExtra, "otp_verified_status", true));
        list.addAll(user.numbers);
        return Json.obj("phone_numbers", Json.array(list));
    }

    /**
     * Without a code: adds the number unverified and sends it a code. With otp_code and
     * additional_number_id: checks the code and marks the number verified.
     */
    private static JsonObject addNumber(Store store, Req r) {
        User user = AuthApi.ownUser(r);
        String phone = r.required("mobile_number");
        String code = r.str("otp");
        if (code == null || code.isEmpty()) {
            for (JsonObject n : user.numbers) {
                if (Store.digits(Json.str(n, "mobile_number")).equals(Store.digits(phone)) && n.get("otp_verified_status").getAsBoolean()) {
                    throw new Fail(400, 1002, "This number is already added");
                }
            }
            if (Store.digits(phone).equals(user.phone)) {
                throw new Fail(400, 1002, "This is your primary number");
            }
            int id = store.nextId();
            user.numbers.add(Json.obj("id", String.valueOf(id), "mobile_number", phone, "is_primary", false,
                    "notification_flag", false, "otp_verified_status", false));
            store.sendCode(phone);
            return Json.obj("additional_number_id", id, "message", "A verification code has been sent to " + phone);
        }
        Integer id = r.integer("additional_number_id");
        for (JsonObject n : user.numbers) {
            if (String.valueOf(id).equals(Json.str(n, "id"))) {
                if (!store.checkCode(Json.str(n, "mobile_number"), code)) {
                    throw new Fail(400, 1004, "The verification code is wrong");
                }
                store.useCode(Json.str(n, "mobile_number"));
                n.addProperty("otp_verified_status", true);
                return Json.obj("additional_number_id", id, "message", "Number verified");
            }
        }
        throw new Fail(404, 1043, "Number not found");
    }

    /** Makes a verified number the one that gets the SMS notifications. */
    private static JsonObject smsNumber(Req r) {
        User user = AuthApi.ownUser(r);
        String id = r.pathParam("additional_number_id");
        JsonObject chosen = null;
        for (JsonObject n : user.numbers) {
            if (id.equals(Json.str(n, "id"))) {
                chosen = n;
            }
        }
        // Id "0" stands for the primary number and skips the verification check. When no entry has
        // the id, every additional number's flag becomes false, so numbers() shows the primary as
        // holding it.
        if (!"0".equals(id) && (chosen == null || !chosen.get("otp_verified_status").getAsBoolean())) {
            throw new Fail(400, 1044, "Verify this number first");
        }
        for (JsonObject n : user.numbers) {
            n.addProperty("notification_flag", n == chosen && r.bool("notification_flag"));
        }
        return Json.message("Notification number updated");
    }

    // Documents and media

    /** Test-only: a document the marketplace holds for a user or account. */
    static JsonObject addDocument(Store store, String entityType, int entityId, String type, String number) {
        int id = store.nextId();
        String name = "document-" + id + ".pdf";
        store.files.put(name, Pdf.of(type + " " + number));
        JsonObject doc = Json.obj("id", id, "entity_type", entityType, "entity_id", entityId, "document_number", number,
                "document_type", Json.codeName(type, type), "description", type, "mime_type", "application/pdf",
                "issue_date", Store.now().substring(0, 10), "expiry_date", Store.dttm(Store.days(365)).substring(0, 10),
                "status", Json.codeName("VRFD", "Verified"), "file", name);
        store.documents.put(id, doc);
        if ("user".equals(entityType) && store.users.get(entityId) != null) {
            store.users.get(entityId).documents.add(doc);
        } else if (store.accounts.get(entityId) != null) {
            store.accounts.get(entityId).documents.add(doc);
        }
        return doc;
    }

    /** The account's documents of one entity type, as the documents list of that type shows them. */
    private static int documentsCount(Account account, String entityType) {
        int count = 0;
        for (JsonObject doc : account.documents) {
            if (entityType.equals(Json.str(doc, "entity_type"))) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject documents(Store store, Req r) {
        User user = r.user();
        String type = r.query("entity_type");
        Integer entityId = r.queryInt("entity_id");
        String search = r.query("search_text");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject doc : store.documents.values()) {
            int owner = Json.integer(doc, "entity_id");
            boolean mine = "user".equals(Json.str(doc, "entity_type")) ? store.users.get(owner).accountId == user.accountId
                    : owner == user.accountId;
            if (mine && (type == null || type.equals(Json.str(doc, "entity_type")))
                    && (entityId == null || entityId == owner)
                    && (search == null || Json.str(doc, "description").toLowerCase().contains(search.toLowerCase())
                    || Json.str(doc, "document_number").toLowerCase().contains(search.toLowerCase()))) {
                JsonObject copy = doc.deepCopy();
                copy.addProperty("url", r.baseUrl() + "files/" + Json.str(doc, "file"));
                found.add(copy);
            }
        }
        return Json.obj("current_page", 1, "total_number_of_pages", 1, "total_count", found.size(),
                "order", "desc", "sort_by", "id", "documents", Json.array(found));
    }

    private static JsonObject documentUrl(Store store, Req r) {
        r.user();
        JsonObject doc = store.documents.get(r.pathInt("document_id"));
        if (doc == null) {
            throw new Fail(404, 1045, "Document not found");
        }
        return Json.obj("document_url", r.baseUrl() + "files/" + Json.str(doc, "file"));
    }

    /** Keeps an uploaded cargo image or video; posts name it by id in cargo_medias. */
    private static JsonObject uploadMedia(Store store, Req r) {
        User user = r.user();
        Map<String, byte[]> parts = r.parts();
        byte[] file = parts.get("file");
        if (file == null || file.length == 0) {
            throw new Fail(400, 1090, "Choose a file");
        }
        int id = store.nextId();
        boolean video = "true".equals(text(parts.get("is_video")));
        String name = "media-" + id + (video ? ".mp4" : ".jpg");
        store.files.put(name, file);
        store.medias.put(id, Json.obj("media_id", id, "url", r.baseUrl() + "files/" + name, "mime_type", text(parts.get("mime_type")),
                "entity_type", text(parts.get("entity_type")), "is_primary", false, "uploaded_by", user.id));
        return Json.obj("id", id, "message", "Uploaded");
    }

    private static String text(byte[] part) {
        return part == null ? null : new String(part, StandardCharsets.UTF_8);
    }

    // Money

    /** Charges (or, for a negative amount, credits) the account, with its invoice and history line. */
    static void charge(Store store, Account account, String code, String name, double amount, JsonObject booking) {
        // A positive amount lowers the balance, and the history line gets -amount, which record
        // stores as its absolute value.
        account.balance -= amount;
        String invoiceId = "INV-" + store.nextId();
        JsonObject configs = store.data.getAsJsonObject("payment_configs");
        double vat = Double.parseDouble(Json.str(configs, "VAT_PERCENTAGE"));
        // The amount includes VAT: with VAT_PERCENTAGE 5 and an amount of 105, the subtotal is 105
        // / 1.05 = 100 and the vat is 5.
        double subtotal = InquiryApi.round(amount / (1 + vat / 100));
        User primary = store.users.get(account.users.get(0));
        store.invoices.put(invoiceId, Json.obj("invoice_id", invoiceId, "start_date", today(), "end_date", today(),
                "line_type", Json.codeName(code, name), "booking_obj", booking, "subtotal", subtotal,
                "vat", InquiryApi.round(amount - subtotal), "other_charge", 0, "invoice_total", InquiryApi.round(amount),
                "bill_to", Json.obj("name", account.companyName != null ? account.companyName : primary.fullName(),
                        "account_id", account.id), "payment_config", configs));
        record(account, invoiceId, code, name, -amount, booking);
        store.notify(primary.id, "INVCINIT", name + ": " + InquiryApi.round(amount), Json.obj("booking_id",
                booking == null ? null : Json.integer(booking, "id")));
    }

    private static void record(Account account, String id, String code, String name, double amount, JsonObject booking) {
        account.history.add(0, Json.obj("transaction_id", id, "transaction_type", Json.codeName(code, name),
                "amount", InquiryApi.round(Math.abs(amount)), "account_balance", String.valueOf(InquiryApi.round(account.balance)),
                "date", today(),
                "source", booking == null ? null : Json.str(booking.getAsJsonObject("source_port"), "name"),
                "destination", booking == null ? null : Json.str(booking.getAsJsonObject("destination_port"), "name")));
    }

    private static String today() {
        return LocalDate.now(ZoneOffset.UTC).format(DAY);
    }

    private static JsonObject history(Store store, Req r) {
        User user = r.user();
        if (!String.valueOf(user.accountId).equals(r.pathParam("account_id"))) {
            throw new Fail(403, 1040, "Not allowed");
        }
        Account account = store.account(user.accountId);
        return Json.obj("history", Json.array(account.history), "message", "");
    }

    /** The invoice, or with export=true its PDF (s3_url and base_64_string). */
    private static Object invoice(Store store, Req r) {
        User user = r.user();
        JsonObject invoice = store.invoices.get(r.pathParam("invoice_id"));
        if (invoice == null || Json.integer(invoice.getAsJsonObject("bill_to"), "account_id") != user.accountId) {
            throw new Fail(404, 1046, "Invoice not found");
        }
        if (Boolean.TRUE.equals(r.queryBool("export"))) {
            return exported(store, r, Json.str(invoice, "invoice_id"), Pdf.of("Invoice " + Json.str(invoice, "invoice_id"),
                    Json.str(invoice.getAsJsonObject("line_type"), "name"), "Subtotal " + Json.dbl(invoice, "subtotal"),
                    "VAT " + Json.dbl(invoice, "vat"), "Total " + Json.dbl(invoice, "invoice_total")));
        }
        return Json.obj("invoice_data", invoice);
    }

    private static Object receipt(Store store, Req r) {
        User user = r.user();
        String id = r.pathParam("receipt_id");
        for (JsonObject line : store.account(user.accountId).history) {
            if (id.equals(Json.str(line, "transaction_id"))) {
                return exported(store, r, id, Pdf.of("Receipt " + id, "Amount received " + Json.dbl(line, "amount"),
                        "Date " + Json.str(line, "date"), "Balance " + Json.str(line, "account_balance")));
            }
        }
        throw new Fail(404, 1047, "Receipt not found");
    }

    private static JsonObject exported(Store store, Req r, String id, byte[] pdf) {
        String name = id + ".pdf";
        store.files.put(name, pdf);
        return Json.obj("s3_url", r.baseUrl() + "files/" + name, "base_64_string", Base64.getEncoder().encodeToString(pdf));
    }

    /** Opens a payment at the gateway's stand-in; rosoom_url is its page. It stays unpaid. */
    private static JsonObject startPayment(Store store, Req r) {
        User user = r.user();
        Double price = r.dbl("price");
        if (price == null || price <= 0) {
            throw new Fail(400, 1068, "Give an amount to pay");
        }
        int id = store.nextId();
        String page = "payment-" + id + ".html";
        // The payment page is a local HTML file in store.files, not a gateway page, and nothing in
        // this file sets paid to true.
        store.files.put(page, ("<html><body><h1>Payment " + id + "</h1><p>" + price + " " + Json.str(store.data.getAsJsonObject("currency"), "code")
                + "</p><p>The payment gateway is not part of this stand-in; the payment stays unpaid.</p></body></html>")
                .getBytes(StandardCharsets.UTF_8));
        store.payments.put(id, Json.obj("payment_id", id, "account_id", user.accountId, "user_id", user.id, "price", price,
                "paid", false, "confirmed", false));
        return Json.obj("payment_id", id, "rosoom_url", r.baseUrl() + "files/" + page);
    }

    /**
     * The app reports the gateway's result; only a paid payment is credited to the account, once,
     * and its receipt keeps the references that confirmed it.
     */
    private static JsonObject confirmPayment(Store store, Req r) {
        User user = r.user();
        JsonObject payment = store.payments.get(r.pathInt("payment_id"));
        if (payment == null || Json.integer(payment, "account_id") != user.accountId) {
            throw new Fail(404, 1048, "Payment not found");
        }
        // A payment must be paid and not yet confirmed, so the balance is credited at most once
        // per payment.
        if (!payment.get("paid").getAsBoolean()) {
            throw new Fail(402, 1049, "The payment has not been received");
        }
        if (payment.get("confirmed").getAsBoolean()) {
            throw new Fail(400, 1049, "The payment is already confirmed");
        }
        payment.addProperty("confirmed", true);
        payment.addProperty("pg_reference_number", r.str("pg_reference_number"));
        Account account = store.account(user.accountId);
        double amount = Json.dbl(payment, "price");
        account.balance += amount;
        String receiptId = "RCP-" + Json.integer(payment, "payment_id");
        record(account, receiptId, "CRD", "Card payment", amount, null);
        // record put the new line at index 0, so these references land on the receipt line just
        // made.
        account.history.get(0).addProperty("fi_reference_number", r.str("fi_reference_number"));
        account.history.get(0).addProperty("pg_reference_number", r.str("pg_reference_number"));
        store.notify(user.id, "RCPTINIT", "Payment received: " + amount, Json.obj("receipt_id", receiptId));
        return new JsonObject();
    }
}
