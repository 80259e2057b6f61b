/*
 * Exposes each backend endpoint of DhowberApiService as a void method that takes the call's
 * arguments plus an ApiCallback and enqueues the call. No method returns data or blocks; results
 * reach the caller only through the callback's handleSuccess or handleError. Each method is a
 * single delegation, and the repository keeps no state besides the service it was given. Some
 * methods reorder arguments or unpack a BookingDetails into separate values, so a repository
 * method's parameter order does not always match the service method it calls.
 */
package com.solvavex.core.api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.model.ApiDataResponse;
import app.model.ApiDataResponse2;
import app.model.ApiResponse;
import app.model.ApiResponseData;
import app.model.AppVersionResponse;
import app.model.BaseResponse2;
import app.model.BookingDetails;
import app.model.BoatDataResponse;
import app.model.CaptchaConfig;
import app.model.ContainerSizeResponse;
import app.model.DataEnvelope;
import app.model.DataResponse;
import app.model.DataResponse2;
import app.model.DataStatusResponse;
import app.model.DataWrapper;
import app.model.DataWrapper2;
import app.model.DetailResponse;
import app.model.DetailResponse2;
import app.model.DocumentListResponse;
import app.model.ErrorDataResponse;
import app.model.ErrorEnvelope;
import app.model.FavouritesResponse;
import app.model.HistoryResponse;
import app.model.LeadResponse;
import app.model.ListDataResponse;
import app.model.ListResponse;
import app.model.ListResponse2;
import app.model.LoginResponse;
import app.model.LookupResponse;
import app.model.MessageStatusResponse;
import app.model.NotificationResponse;
import app.model.NotificationWrapper;
import app.model.OrderResponse;
import app.model.OrderResponse2;
import app.model.PaymentConfigResponse;
import app.model.PaymentDataResponse;
import app.model.PaymentModeResponse;
import app.model.PhoneNumbersResponse;
import app.model.PortDataResponse;
import app.model.PortGroupsEnvelope;
import app.model.ProfileResponse;
import app.model.ProfileResponse2;
import app.model.QuoteDataResponse;
import app.model.QuoteResponse;
import app.model.ReferenceResponse;
import app.model.ResponseWithUid;
import app.model.ResponseWithUsername;
import app.model.ResultEnvelope;
import app.model.S3DocumentResponse;
import app.model.SearchStatusResponse;
import app.model.SingleDataResponse;
import app.model.StatusDataResponse;
import app.model.StatusResponse;
import app.model.TokenStatusEnvelope;
import app.model.TokenStatusResponse;
import app.model.TripDetailResponse;
import app.model.TripHistoryEnvelope;
import app.model.UidDataResponse;
import app.model.UidStatusResponse;
import app.model.UserDetailResponse;
import app.model.UserListResponse;
import app.model.UserSummaryResponse;
import app.model.UserSummaryResponse2;
import app.model.VesselListResponse;
import app.model.WrappedStatusResponse;

import app.auth.request.AddAdditionalNumberRequest;
import app.auth.request.AddFavouriteRequest;
import app.auth.request.AddInquiryQuoteRequest;
import app.auth.request.AdditionalQuestionsRequest;
import app.auth.request.BookingFilter;
import app.auth.request.BookingRequest;
import app.auth.request.CaptchaVerifyRequest;
import app.auth.request.CardReference;
import app.auth.request.CarrierTagRequest;
import app.auth.request.ChangeEmailRequest;
import app.auth.request.ChangePasswordRequest;
import app.auth.request.ChangePhoneNumberRequest;
import app.auth.request.CodeVerificationRequest;
import app.auth.request.CountCheckRequest;
import app.auth.request.DeviceInfo;
import app.auth.request.LeadRequest;
import app.auth.request.OtpRequest;
import app.auth.request.PasswordResetRequest;
import app.auth.request.PaymentConfirmation;
import app.auth.request.PricingRequest;
import app.auth.request.RefreshRequest;
import app.auth.request.ShipmentPost;
import app.auth.request.SignInRequest;
import app.auth.request.SignUpRequest;
import app.auth.request.SignupRequest;
import app.auth.request.SocialLinkRequest;
import app.auth.request.SocialSignInRequest;

public class ApiRepository {

    /**
     * Set once in the constructor and shared by every call; the repository adds no caching,
     * retries or threading of its own.
     */
    private final DhowberApiService apiService;

    /**
     * Package-private, so instances are created only inside com.solvavex.core.api.
     */
    ApiRepository(DhowberApiService apiService) {
        // There is no null check here: a null service fails only when the first method is called,
        // with a NullPointerException.
        this.apiService = apiService;
    }

    /**
     * The service receives accountId first and quoteId second, the reverse of this method's own
     * parameter order.
     */
    public void fetchBookingList(String quoteId, int accountId, ApiCallback<ListResponse2> callback) {
       apiService.getBookingList(accountId, quoteId).enqueue(callback);
    }

    /**
     * Takes only the callback; OrderResponse is the type Gson builds from a successful body.
     */
    public void fetchCategories(ApiCallback<OrderResponse> callback) {
        apiService.getCategories().enqueue(callback);
    }

    public void fetchCompanyProfile(int accountId, ApiCallback<ApiDataResponse2> callback) {
       apiService.getCompanyProfile(accountId).enqueue(callback);
    }

    public void fetchContainerSize(ApiCallback<ContainerSizeResponse> callback) {
       apiService.getContainerSize().enqueue(callback);
    }

    public void fetchCountryList(ApiCallback<ResponseWithUsername> callback) {
       apiService.getCountryList().enqueue(callback);
    }

    public void fetchCurrentTime(ApiCallback<DataResponse> callback) {
        apiService.getCurrentTime().enqueue(callback);
    }

    /**
     * The id is a boxed Integer, unlike the int ids elsewhere, so a null owner id is passed to the
     * service method unchanged.
     */
    public void fetchDocumentData(Integer ownerId, ApiCallback<SingleDataResponse> callback) {
       apiService.getDocumentData(ownerId).enqueue(callback);
    }

    /**
     * The four values go to the service in the same order: country, user id, document class, then
     * page number.
     */
    public void fetchDocuments(String country, int userId, String docClass, int page, ApiCallback<DocumentListResponse> callback) {
       apiService.getDocuments(country, userId, docClass, page).enqueue(callback);
    }

    public void fetchFavouritesList(int companyId, String keyword, ApiCallback<FavouritesResponse> callback) {
       apiService.getFavouritesList(companyId, keyword).enqueue(callback);
    }

    /**
     * The from value is forwarded as a String, so any date formatting is up to the caller.
     */
    public void fetchFinancialSummary(String from, int page, ApiCallback<ApiResponse> callback) {
       apiService.getFinancialSummary(from, page).enqueue(callback);
    }

    public void fetchGlobalPortsList(ApiCallback<DetailResponse2> callback) {
       apiService.getGlobalPortsList().enqueue(callback);
    }

    public void fetchInquiryDetails(int inquiryId, ApiCallback<PaymentConfigResponse> callback) {
       apiService.getInquiryDetails(inquiryId).enqueue(callback);
    }

    /**
     * Here page is a boolean, while fetchDocuments and fetchFinancialSummary take an int page; it
     * is forwarded as is.
     */
    public void fetchInquiryList(String accountNo, int status, boolean page, ApiCallback<UidStatusResponse> callback) {
       apiService.getInquiryList(accountNo, status, page).enqueue(callback);
    }

    public void fetchInquiryQuoteList(int inquiryId, ApiCallback<UidStatusResponse> callback) {
       apiService.getInquiryQuoteList(inquiryId).enqueue(callback);
    }

    public void fetchInvoiceDetails(String invoiceNo, ApiCallback<QuoteDataResponse> callback) {
       apiService.getInvoiceDetails(invoiceNo).enqueue(callback);
    }

    /**
     * Uses the same invoice number as fetchInvoiceDetails but calls the PDF variant with a fixed
     * true second argument, and expects ResponseWithUid rather than QuoteDataResponse.
     */
    public void fetchInvoiceDetailsPdf(String invoiceNo, ApiCallback<ResponseWithUid> callback) {
       apiService.getInvoiceDetailsDownloadPDF(invoiceNo, true).enqueue(callback);
    }

    public void fetchLeastSupportedAppVersion(ApiCallback<AppVersionResponse> callback) {
       apiService.getLeastSupportedAppVersion().enqueue(callback);
    }

    /**
     * Reads capacity, account id and quote id from bookingDetails, in that order. A null
     * bookingDetails throws NullPointerException before anything is enqueued. Note that the
     * callback comes first in this method's parameters.
     */
    public void fetchNauSearchListShipper(ApiCallback<DataResponse2> callback, BookingDetails bookingDetails) {
        apiService.getNauSearchListShipper(bookingDetails.getCapacity(), bookingDetails.getAccountId(), bookingDetails.getQuoteId()).enqueue(callback);
    }

    public void fetchPaymentMode(ApiCallback<PaymentModeResponse> callback) {
        apiService.getPaymentMode().enqueue(callback);
    }

    public void fetchPortGroups(ApiCallback<PortGroupsEnvelope> callback) {
       apiService.getPortGroups().enqueue(callback);
    }

    public void fetchProfileCompleteness(int companyId, ApiCallback<DataWrapper2> callback) {
       apiService.getProfileCompleteness(companyId).enqueue(callback);
    }

    /**
     * Mirrors fetchInvoiceDetailsPdf for receipts, again passing a fixed true alongside the id.
     */
    public void fetchReceiptDetailsPdf(String receiptId, ApiCallback<ResponseWithUid> callback) {
        apiService.getReceiptDetailsDownloadPDF(receiptId, true).enqueue(callback);
    }

    public void fetchPortRecentSearchList(String portCode, String accountNumber, ApiCallback<HistoryResponse> callback) {
       apiService.getPortRecentSearchList(portCode, accountNumber).enqueue(callback);
    }

    public void fetchRecentSearchList(String quoteDate, ApiCallback<TripHistoryEnvelope> callback) {
       apiService.getRecentSearchList(quoteDate).enqueue(callback);
    }

    /**
     * Unpacks seven fields of bookingDetails: account id, quote id, active flag, ready flag, total
     * price, name and source port. The order must match the service method, since values of the
     * same type could be swapped silently.
     */
    public void fetchSearchListShipper(ApiCallback<DataResponse2> callback, BookingDetails bookingDetails) {
       apiService.getSearchListShipper(bookingDetails.getAccountId(), bookingDetails.getQuoteId(), bookingDetails.isActive(),
               bookingDetails.isReady(), bookingDetails.getTotalPrice(), bookingDetails.getName(), bookingDetails.getSourcePort()).enqueue(callback);
    }

    /**
     * The captcha type string selects which site key the server returns; verifyCaptcha shares the
     * same CaptchaConfig response type.
     */
    public void fetchSiteKey(String captchaType, ApiCallback<CaptchaConfig> callback) {
        apiService.getSiteKey(captchaType).enqueue(callback);
    }

    /**
     * The company id and the request body go to the service separately, so the request object need
     * not carry the id itself.
     */
    public void addAdditionalNumber(int companyId, AddAdditionalNumberRequest request, ApiCallback<ProfileResponse> callback) {
        apiService.addAdditionalNumber(companyId, request).enqueue(callback);
    }

    public void fetchSuggestedTripsList(ApiCallback<DataResponse2> callback) {
       apiService.getSuggestedTripsList().enqueue(callback);
    }

    public void addFavourite(int companyId, AddFavouriteRequest request, ApiCallback<DetailResponse> callback) {
        apiService.addFavourite(companyId, request).enqueue(callback);
    }

    public void fetchTripDetail(int tripId, ApiCallback<QuoteResponse> callback) {
       apiService.getTripDetail(tripId).enqueue(callback);
    }

    /**
     * Like addFavourite and addAdditionalNumber, it pairs a company id with a request body, here
     * answered with ListDataResponse.
     */
    public void addInquiryQuote(int companyId, AddInquiryQuoteRequest request, ApiCallback<ListDataResponse> callback) {
       apiService.addInquiryQuote(companyId, request).enqueue(callback);
    }

    /**
     * isActive and quoteId are boxed, so callers may pass null for either; they are forwarded
     * unchanged along with the two strings.
     */
    public void fetchTripsForStatus(ApiCallback<DataResponse2> callback, String sourcePort,String  accountNumber, Boolean isActive, Integer quoteId) {
       apiService.getTripsForStatus(sourcePort,accountNumber, isActive, quoteId).enqueue(callback);
    }

    public void changeEmail(int companyId, ChangeEmailRequest changeEmailRequest, ApiCallback<SearchStatusResponse> callback) {
        apiService.changeEmail(companyId, changeEmailRequest).enqueue(callback);
    }

    public void fetchUserNotification(int companyId, int notificationId, ApiCallback<NotificationWrapper> callback) {
       apiService.getUserNotification(companyId, notificationId).enqueue(callback);
    }

    public void changePassword(ChangePasswordRequest request, ApiCallback<TokenStatusResponse> callback) {
        apiService.changePassword(request).enqueue(callback);
    }

    /**
     * orderByDesc is passed as a String, not a boolean, so its accepted values are set by the
     * server.
     */
    public void fetchUserNotificationList(int companyId, String orderByDesc, ApiCallback<ListResponse> callback) {
       apiService.getUserNotificationList(companyId, orderByDesc).enqueue(callback);
    }

    public void changePhoneNumber(ChangePhoneNumberRequest request, ApiCallback<MessageStatusResponse> callback) {
        apiService.changePhoneNumber(request).enqueue(callback);
    }

    public void fetchUserProfile(int companyId, ApiCallback<UserDetailResponse> callback) {
       apiService.getUserProfile(companyId).enqueue(callback);
    }

    public void createBooking(BookingRequest request, ApiCallback<ApiDataResponse> callback) {
        apiService.createBooking(request).enqueue(callback);
    }

    /**
     * Seven filter values are forwarded positionally; several are Strings next to each other, so
     * argument order must be kept exactly.
     */
    public void fetchUserList(int companyId, String name, String order, String fromDate, String toDate, String status, String keyword, ApiCallback<UserListResponse> callback) {
       apiService.getUserList(companyId, name, order, fromDate, toDate, status, keyword).enqueue(callback);
    }

    public void deleteBooking(int tripId, ApiCallback<TripDetailResponse> callback) {
       apiService.deleteBooking(tripId).enqueue(callback);
    }

    public void fetchVesselDetails(int accountId, int status, ApiCallback<VesselListResponse> callback) {
       apiService.getVesselDetails(accountId, status).enqueue(callback);
    }

    /**
     * Several quote ids travel as one String, so joining them is the caller's job; isLinked is
     * passed alongside.
     */
    public void deleteQuotes(String quoteIds, boolean isLinked, ApiCallback<UidDataResponse> callback) {
       apiService.deleteQuotes(quoteIds, isLinked).enqueue(callback);
    }

    public void linkSocialMedia(SocialLinkRequest request, ApiCallback<StatusResponse> callback) {
        apiService.linkSocialMedia(request).enqueue(callback);
    }

    public void deleteNotifications(int companyId, String country, ApiCallback<PortDataResponse> callback) {
       apiService.deleteNotifications(companyId, country).enqueue(callback);
    }

    /**
     * Goes through the same ApiCallback, so a failed refresh whose code is 1000 or 3125 also posts
     * UnregisterEvent, unless the callback overrides onResponse.
     */
    public void refreshToken(RefreshRequest request, ApiCallback<DataEnvelope> callback) {
        apiService.refreshToken(request).enqueue(callback);
    }

    public void deleteSearchItems(String accountNumber, String quoteId, ApiCallback<TripHistoryEnvelope> callback) {
        apiService.deleteSearchItems(accountNumber, quoteId).enqueue(callback);
    }

    public void registerDevice(int companyId, DeviceInfo deviceInfo, ApiCallback<BoatDataResponse> callback) {
        apiService.registerDevice(companyId, deviceInfo).enqueue(callback);
    }

    /**
     * The booking id and the filter object are sent together; the result is a BaseResponse2.
     */
    public void doBookingRating(int bookingId, BookingFilter filter, ApiCallback<BaseResponse2> callback) {
       apiService.doBookingRating(bookingId, filter).enqueue(callback);
    }

    public void resendOtp(LeadRequest request, ApiCallback<StatusDataResponse> callback) {
        apiService.resendOtp(request).enqueue(callback);
    }

    public void doCodeVerification(CodeVerificationRequest request, ApiCallback<WrappedStatusResponse> callback) {
        apiService.doCodeVerification(request).enqueue(callback);
    }

    public void resetPassword(PasswordResetRequest request, ApiCallback<TokenStatusEnvelope> callback) {
        apiService.resetPassword(request).enqueue(callback);
    }

    public void doLeadCreate(SignupRequest request, ApiCallback<LeadResponse> callback) {
        apiService.doLeadCreate(request).enqueue(callback);
    }

    /**
     * Typed as Object, so on success Gson builds generic maps, lists and primitives instead of a
     * model class.
     */
    public void sendAdditionalQuestions(AdditionalQuestionsRequest request, ApiCallback<Object> callback) {
        apiService.sendAdditionalQuestions(request).enqueue(callback);
    }

    public void doSignIn(SignInRequest request, ApiCallback<ProfileResponse2> callback) {
        apiService.doSignIn(request).enqueue(callback);
    }

    public void sendForgotPassword(CountCheckRequest request, ApiCallback<DataStatusResponse> callback) {
        apiService.sendForgotPassword(request).enqueue(callback);
    }

    /**
     * Takes the same ShipmentPost and response type as doPostToNau; only the service endpoint
     * differs.
     */
    public void doNegotiate(ShipmentPost shipmentPost, ApiCallback<LoginResponse> callback) {
        apiService.doNegotiate(shipmentPost).enqueue(callback);
    }

    /**
     * Both ints are forwarded as given; the body type is ErrorDataResponse even on success.
     */
    public void unregisterDevice(int companyId, int bookingId, ApiCallback<ErrorDataResponse> callback) {
       apiService.unregisterDevice(companyId, bookingId).enqueue(callback);
    }

    public void doPayment(PricingRequest request, ApiCallback<PaymentDataResponse> callback) {
        apiService.doPayment(request).enqueue(callback);
    }

    public void updatePaymentSuccess(int userId, PaymentConfirmation confirmation, ApiCallback<DataWrapper> callback) {
        apiService.updatePaymentSuccess(userId, confirmation).enqueue(callback);
    }

    public void doPostToNau(ShipmentPost shipmentPost, ApiCallback<LoginResponse> callback) {
        apiService.doPostToNau(shipmentPost).enqueue(callback);
    }

    /**
     * Three values go through unchanged: owner id, global id and the card reference body.
     */
    public void updateSmsNumber(int ownerId, int globalId, CardReference cardReference, ApiCallback<ErrorEnvelope> callback) {
       apiService.updateSmsNumber(ownerId, globalId, cardReference).enqueue(callback);
    }

    public void doSignUp(SignUpRequest request, ApiCallback<UserSummaryResponse2> callback) {
        apiService.doSignUp(request).enqueue(callback);
    }

    /**
     * The map's keys and RequestBody values are passed unchanged; building the bodies, with their
     * media types, is the caller's job.
     */
    public void uploadMedia(Map<String, RequestBody> map, ApiCallback<ReferenceResponse> callback) {
        apiService.uploadMedia(map).enqueue(callback);
    }

    public void doSocialSignIn(SocialSignInRequest request, ApiCallback<UserSummaryResponse> callback) {
        apiService.doSocialSignIn(request).enqueue(callback);
    }

    /**
     * Same map handling as uploadMedia, with the company id sent alongside.
     */
    public void uploadUserImage(int companyId, Map<String, RequestBody> map, ApiCallback<ResultEnvelope> callback) {
       apiService.uploadUserImage(companyId, map).enqueue(callback);
    }

    /**
     * The callback type is the raw ResponseBody, so the bytes arrive unparsed and the success
     * handler must read them itself.
     */
    public void downloadPdfBytes(String accountNumber, ApiCallback<ResponseBody> callback) {
       apiService.downloadPDFBytes(accountNumber).enqueue(callback);
    }

    public void verifyCaptcha(CaptchaVerifyRequest request, ApiCallback<CaptchaConfig> callback) {
        apiService.verifyCaptcha(request).enqueue(callback);
    }

    /**
     * The inquiry id is a long here, while fetchInquiryDetails takes an int.
     */
    public void editInquiryDetails(long inquiryId, CarrierTagRequest request, ApiCallback<NotificationResponse> callback) {
       apiService.editInquiryDetails(inquiryId, request).enqueue(callback);
    }

    public void verifyEmailCode(OtpRequest request, ApiCallback<LookupResponse> callback) {
        apiService.verifyEmailCode(request).enqueue(callback);
    }

    public void fetchAccountDetails(int accountId, ApiCallback<ApiResponseData> callback) {
       apiService.getAccountDetails(accountId).enqueue(callback);
    }

    public void fetchAdditionalNumberList(int accountId, ApiCallback<PhoneNumbersResponse> callback) {
       apiService.getAdditionalNumberList(accountId).enqueue(callback);
    }

    /**
     * Returns the contract location in an S3DocumentResponse rather than the document bytes;
     * compare downloadPdfBytes.
     */
    public void fetchBookingContractUrl(int bookingId, ApiCallback<S3DocumentResponse> callback) {
       apiService.getBookingContractUrl(bookingId).enqueue(callback);
    }

    public void fetchBookingDetails(int orderId, ApiCallback<OrderResponse2> callback) {
       apiService.getBookingDetails(orderId).enqueue(callback);
    }
}
