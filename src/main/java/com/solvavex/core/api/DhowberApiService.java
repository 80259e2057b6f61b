/*
 * Declares, through Retrofit annotations, the HTTP endpoints of one backend: cargo lookups,
 * sign-in and OTP steps, payments, bookings, trips, inquiries, vessels, documents and media
 * uploads. ApiManager gets an implementation of this interface from ApiServiceFactory and hands it
 * to ApiRepository. Each method only describes a request: its path, verb, path placeholders, query
 * parameters and body, plus the model type the response is parsed into. Every fixed path starts
 * with a slash, so it resolves against the host of the configured base URL and replaces any path
 * segment that base URL carries.
 */
package com.solvavex.core.api;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import app.network.ApiCall;

import app.model.ApiDataResponse;
import app.model.PaymentModeResponse;
import app.model.UserSummaryResponse;
import app.model.VesselListResponse;
import app.model.FavouritesResponse;
import app.model.PaymentDataResponse;
import app.model.DataWrapper;
import app.model.CaptchaConfig;
import app.model.OrderResponse;
import app.model.DataResponse;
import app.model.ApiResponse;
import app.model.NotificationResponse;
import app.model.TripHistoryEnvelope;
import app.model.TripDetailResponse;
import app.model.ProfileResponse;
import app.model.DataEnvelope;
import app.model.UidDataResponse;
import app.model.DataStatusResponse;
import app.model.BoatDataResponse;
import app.model.DetailResponse;
import app.model.PortDataResponse;
import app.model.UidStatusResponse;
import app.model.ApiResponseData;
import app.model.ListDataResponse;
import app.model.PhoneNumbersResponse;
import app.model.StatusDataResponse;
import app.model.TokenStatusResponse;
import app.model.SingleDataResponse;
import app.model.ApiDataResponse2;
import app.model.QuoteDataResponse;
import app.model.TokenStatusEnvelope;
import app.model.ErrorDataResponse;
import app.model.DocumentListResponse;
import app.model.PortGroupsEnvelope;
import app.model.ErrorEnvelope;
import app.model.MessageStatusResponse;
import app.model.S3DocumentResponse;
import app.model.WrappedStatusResponse;
import app.model.LeadResponse;
import app.model.TripStatus;
import app.model.ResponseWithUid;
import app.model.PaymentConfigResponse;
import app.model.AppVersionResponse;
import app.model.Vessel2;
import app.model.DataResponse2;
import app.model.LookupResponse;
import app.model.DetailResponse2;
import app.model.StatusResponse;
import app.model.HistoryResponse;
import app.model.QuoteResponse;
import app.model.ResultEnvelope;
import app.model.ContainerSizeResponse;
import app.model.UserListResponse;
import app.model.OrderResponse2;
import app.model.ListResponse;
import app.model.ReferenceResponse;
import app.model.NotificationWrapper;
import app.model.LoginResponse;
import app.model.DataWrapper2;
import app.model.BaseResponse2;
import app.model.ResponseWithUsername;
import app.model.ProfileResponse2;
import app.model.UserDetailResponse;
import app.model.ListResponse2;
import app.model.UserSummaryResponse2;
import app.model.SearchStatusResponse;

import app.auth.request.AddAdditionalNumberRequest;
import app.auth.request.SignUpRequest;
import app.auth.request.AddFavouriteRequest;
import app.auth.request.SocialSignInRequest;
import app.auth.request.AddInquiryQuoteRequest;
import app.auth.request.AdditionalQuestionsRequest;
import app.auth.request.BookingFilter;
import app.auth.request.CardReference;
import app.auth.request.BookingConfirmationRequest;
import app.auth.request.ChangeEmailRequest;
import app.auth.request.CaptchaVerifyRequest;
import app.auth.request.ChangePasswordRequest;
import app.auth.request.ChangePhoneNumberRequest;
import app.auth.request.CodeVerificationRequest;
import app.auth.request.BookingRequest;
import app.auth.request.VesselInfo;
import app.auth.request.CarrierTagRequest;
import app.auth.request.OtpRequest;
import app.auth.request.CountCheckRequest;
import app.auth.request.SignupRequest;
import app.auth.request.SocialLinkRequest;
import app.auth.request.ShipmentPost;
import app.auth.request.PricingRequest;
import app.auth.request.PaymentConfirmation;
import app.auth.request.RefreshRequest;
import app.auth.request.DeviceInfo;
import app.auth.request.LeadRequest;
import app.auth.request.PasswordResetRequest;
import app.auth.request.LocationInfo;
import app.auth.request.SignInRequest;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The interface is package-private, so only types in com.solvavex.core.api can name it. Methods
 * return ApiCall rather than Retrofit's own Call, so the Retrofit instance that creates it must
 * have a call adapter for ApiCall registered, or Retrofit rejects the methods. No method declares
 * headers, so any authentication applied to these requests must come from outside this interface.
 */
interface DhowberApiService {
    
    @GET("/cargo-categories/")
    ApiCall<OrderResponse> getCategories();
    
    @GET("/container-sizes/")
    ApiCall<ContainerSizeResponse> getContainerSize();
    
    @POST("/auth/forgot-password/")
    ApiCall<DataStatusResponse> sendForgotPassword(@Body CountCheckRequest params);
    
    /**
     * The three entry points return three different types: ProfileResponse2 here,
     * UserSummaryResponse for social login and UserSummaryResponse2 for signup. Code handling a
     * signed-in user has to read each shape separately.
     */
    @POST("/auth/login/")
    ApiCall<ProfileResponse2> doSignIn(@Body SignInRequest params);

    @POST("/auth/social-login/")
    ApiCall<UserSummaryResponse> doSocialSignIn(@Body SocialSignInRequest params);

    @PUT("/users/social-media-linking/")
    ApiCall<StatusResponse> linkSocialMedia(@Body SocialLinkRequest params);

    @POST("/auth/signup/")
    ApiCall<UserSummaryResponse2> doSignUp(@Body SignUpRequest params);

    @POST("/auth/verify-otp/")
    ApiCall<WrappedStatusResponse> doCodeVerification(@Body CodeVerificationRequest params);
    
    /**
     * The refresh token travels in the JSON body of a RefreshRequest, not in a header.
     */
    @POST("/auth/token-refresh/")
    ApiCall<DataEnvelope> refreshToken(@Body RefreshRequest params);
    
    @POST("/auth/leads/")
    ApiCall<LeadResponse> doLeadCreate(@Body SignupRequest params);
    
    @POST("/auth/resend-otp/")
    ApiCall<StatusDataResponse> resendOtp(@Body LeadRequest params);

    @POST("/auth/reset-password/")
    ApiCall<TokenStatusEnvelope> resetPassword(@Body PasswordResetRequest params);

    @PUT("/auth/change-phone-number/")
    ApiCall<MessageStatusResponse> changePhoneNumber(@Body ChangePhoneNumberRequest params);
    
    @POST("/payment/")
    ApiCall<PaymentDataResponse> doPayment(@Body PricingRequest params);

    /**
     * Retrofit writes the int into the path in decimal, so payment_id 42 targets /payment/42/. The
     * PaymentConfirmation goes as the body.
     */
    @POST("/payment/{payment_id}/")
    ApiCall<DataWrapper> updatePaymentSuccess(@Path("payment_id") int payment_id, @Body PaymentConfirmation params);
    
    /**
     * The response is typed as Object, so callers get whatever the configured converter yields for
     * an untyped target and must inspect its structure themselves. The same applies to every
     * Object-typed method below.
     */
    @POST("/bookings/scan/")
    ApiCall<Object> doScan(@Body BookingConfirmationRequest body);
    
    @GET("/app-versions/")
    ApiCall<AppVersionResponse> getLeastSupportedAppVersion();

    /**
     * The user id fills the placeholder, so 17 requests /users/17/profile-completion/.
     */
    @GET("/users/{user_id}/profile-completion/")
    ApiCall<DataWrapper2> getProfileCompleteness(@Path("user_id") int user_id);
    
    @GET("/current-time/")
    ApiCall<DataResponse> getCurrentTime();

    @PUT("/users/{user_id}/change-email/")
    ApiCall<SearchStatusResponse> changeEmail(@Path("user_id") int user_id, @Body ChangeEmailRequest params);

    @PUT("/auth/change-password/")
    ApiCall<TokenStatusResponse> changePassword(@Body ChangePasswordRequest params);

    @POST("/auth/verify-email/")
    ApiCall<LookupResponse> verifyEmailCode(@Body OtpRequest params);

    /**
     * The Java argument androidDevice goes out under the query name device. A null value drops the
     * parameter entirely. The POST on the same path verifies a captcha and parses into the same
     * CaptchaConfig type.
     */
    @GET("/auth/recaptcha/")
    ApiCall<CaptchaConfig> getSiteKey(@Query("device") String androidDevice);

    @POST("/auth/recaptcha/")
    ApiCall<CaptchaConfig> verifyCaptcha(@Body CaptchaVerifyRequest params);

    @POST("/users/{user_id}/register-device/")
    ApiCall<BoatDataResponse> registerDevice(@Path("user_id") int user_id, @Body DeviceInfo params);

    /**
     * Retrofit matches placeholders by name, not position, so (7, 3) yields DELETE
     * /users/7/devices/3/.
     */
    @DELETE("/users/{user_id}/devices/{user_device_id}/")
    ApiCall<ErrorDataResponse> unregisterDevice(@Path("user_id") int user_id, @Path("user_device_id") int user_device_id);

    @GET("/countries/")
    ApiCall<ResponseWithUsername> getCountryList();

    @PUT("/trips/{trip_id}/")
    ApiCall<Object> editTrip(@Path("trip_id") int trip_id, @Body TripStatus params);

    /**
     * is_chartering is a primitive boolean, so it is always sent. Each null Integer or String is
     * left out. Example: (4, null, false, null, null, null) requests
     * /search/public-quote/?source_port_id=4&is_chartering=false, with parameters in declaration
     * order.
     */
    @GET("/search/public-quote/")
    ApiCall<Object> getSearchList(@Query("source_port_id") Integer source_port_id,
                                                  @Query("destination_port_id") Integer destination_port_id,
                                                  @Query("is_chartering") boolean is_chartering,
                                                  @Query("available_at_source_date") String available_at_source_date,
                                                  @Query("departure_from_source_date") String departure_from_source_date,
                                                  @Query("arrival_at_destination_date") String arrival_at_destination_date);

    @GET("/search/recent-searches/")
    ApiCall<TripHistoryEnvelope> getRecentSearchList(@Query("search_for") String search_for);

    /**
     * It shares its path with the GET above but uses DELETE. The whole id selection travels as one
     * query string, which the caller must build; Retrofit URL-encodes it.
     */
    @DELETE("/search/recent-searches/")
    ApiCall<TripHistoryEnvelope> deleteSearchItems(@Query("ids") String ids,
                                                             @Query("type_of_history") String type_of_history);

    @POST("/auth/questions/")
    ApiCall<Object> sendAdditionalQuestions(@Body AdditionalQuestionsRequest params);

    /**
     * account_id is passed as a String query value alongside the numeric user id in the path.
     */
    @GET("/users/{user_id}/notifications/")
    ApiCall<ListResponse> getUserNotificationList(@Path("user_id") int user_id, @Query("account_type") String account_type);
    
    /**
     * The ids to delete are one string value, so the caller decides how several ids are joined.
     */
    @DELETE("/users/{user_id}/notifications/")
    ApiCall<PortDataResponse> deleteNotifications(@Path("user_id") int user_id, @Query("notification_ids") String notification_ids);
    
    /**
     * Both ids are path segments: (5, 12) gives /users/5/notifications/12/.
     */
    @GET("/users/{user_id}/notifications/{notification_id}/")
    ApiCall<NotificationWrapper> getUserNotification(@Path("user_id") int user_id, @Path("notification_id") int notification_id);
    
    /**
     * All three ids are boxed Integers, so any may be null and is then omitted. (null, 3, 9)
     * requests /search/nau/?source_port_id=3&destination_port_id=9.
     */
    @GET("/search/nau/")
    ApiCall<DataResponse2> getNauSearchListShipper(@Query("source_port_group_id") Integer source_port_group_id,
                                                               @Query("source_port_id") Integer source_port_id,
                                                               @Query("destination_port_id") Integer destination_port_id);
    
    @GET("/payment-mode/")
    ApiCall<PaymentModeResponse> getPaymentMode();

    @PUT("/users/{user_id}/additional-number/{additional_number_id}/")
    ApiCall<ErrorEnvelope> updateSmsNumber(@Path("user_id") int user_id, @Path("additional_number_id") int additional_number_id, @Body CardReference params);

    @POST("/users/{user_id}/additional-number/")
    ApiCall<ProfileResponse> addAdditionalNumber(@Path("user_id") int user_id, @Body AddAdditionalNumberRequest params);
    
    @GET("/users/{user_id}/additional-number/")
    ApiCall<PhoneNumbersResponse> getAdditionalNumberList(@Path("user_id") int user_id);
    
    /**
     * page is a primitive int and is always present, while each null String filter is dropped. The
     * Java names departure and arrival go out as departure_date and arrival_date.
     */
    @GET("/users/")
    ApiCall<UserListResponse> getUserList(@Query("page") int page, @Query("profile") String profile, @Query("status") String status, @Query("name") String name, @Query("departure_date") String departure, @Query("arrival_date") String arrival, @Query("full_users") String full_users);

    @POST("/accounts/{account_id}/favourites/")
    ApiCall<DetailResponse> addFavourite(@Path("account_id") int account_id, @Body AddFavouriteRequest params);
    
    @GET("/accounts/{account_id}/favourites/")
    ApiCall<FavouritesResponse> getFavouritesList(@Path("account_id") int account_id, @Query("favourite_type") String favourite_type);

    /**
     * Account-scoped and global port lists parse into the same DetailResponse2 type, so one
     * handler can serve both.
     */
    @GET("/accounts/{account_id}/ports/")
    ApiCall<DetailResponse2> getPortsList(@Path("account_id") int account_id);

    @GET("/ports/")
    ApiCall<DetailResponse2> getGlobalPortsList();

    @GET("/port-groups/")
    ApiCall<PortGroupsEnvelope> getPortGroups();

    /**
     * This hits the same GET path as getRecentSearchList but parses into HistoryResponse, and it
     * can also send type_of_search.
     */
    @GET("/search/recent-searches/")
    ApiCall<HistoryResponse> getPortRecentSearchList(@Query("type_of_search") String type_of_search, @Query("search_for") String search_for);

    @GET("/users/{user_id}/documents/")
    ApiCall<Object> getUserDocumentList(@Path("user_id") int user_id, @Query("page") int page);

    @GET("/users/{user_id}/documents/{user_document_id}/")
    ApiCall<Object> getUserDocumentDetails(@Path("user_id") int user_id, @Path("user_document_id") int user_document_id);

    @GET("/search/suggested-trip/")
    ApiCall<DataResponse2> getSuggestedTripsList();

    @GET("/search/suggested-cargo/")
    ApiCall<Object> getSuggestedCargoList();
    
    /**
     * Every filter is boxed, so any can be null and is omitted. A Double is rendered with Java's
     * toString, so 1500.0 appears as total_weight_in_kg=1500.0.
     */
    @GET("/search/trips/")
    ApiCall<DataResponse2> getSearchListShipper(@Query("source_port_id") Integer source_port_id,
                                                            @Query("destination_port_id") Integer destination_port_id,
                                                            @Query("is_chartering") Boolean is_chartering,
                                                            @Query("is_date_flexible") Boolean is_date_flexible,
                                                            @Query("total_weight_in_kg") Double total_weight_in_kg,
                                                            @Query("pick_up_date") String pick_up_date,
                                                            @Query("drop_off_date") String drop_off_date);

    @POST("/bookings/")
    ApiCall<ApiDataResponse> createBooking(@Body BookingRequest params);

    /**
     * doNegotiate and doPostToNau send the same ShipmentPost body and parse the same
     * LoginResponse. They differ only in target path.
     */
    @POST("/inquiry/quotes/")
    ApiCall<LoginResponse> doNegotiate(@Body ShipmentPost params);

    @POST("/inquiry/public-quotes/")
    ApiCall<LoginResponse> doPostToNau(@Body ShipmentPost params);

    @GET("/invoice/{invoice_id}/")
    ApiCall<QuoteDataResponse> getInvoiceDetails(@Path("invoice_id") String invoice_id);

    /**
     * Same path as getInvoiceDetails, but the primitive export flag is always appended and the
     * reply is parsed as ResponseWithUid instead of QuoteDataResponse.
     */
    @GET("/invoice/{invoice_id}/")
    ApiCall<ResponseWithUid> getInvoiceDetailsDownloadPDF(@Path("invoice_id") String invoice_id, @Query("export") boolean export);
    
    /**
     * getPostsList uses this same path with different parameters and an untyped result. account_id
     * and is_carrier are primitives and are always sent.
     */
    @GET("/inquiry/")
    ApiCall<UidStatusResponse> getInquiryList(@Query("inquiry_type") String inquiry_type, @Query("account_id") int account_id, @Query("is_carrier") boolean is_carrier);

    @GET("/inquiry/{inquiry_id}/")
    ApiCall<PaymentConfigResponse> getInquiryDetails(@Path("inquiry_id") int inquiry_id);

    /**
     * Same path as getInquiryDetails with an extra type query. The result stays untyped rather
     * than PaymentConfigResponse.
     */
    @GET("/inquiry/{inquiry_id}/")
    ApiCall<Object> getPostDetails(@Path("inquiry_id") int inquiry_id, @Query("type") String type);

    /**
     * getTripDetail below issues the identical GET but parses into QuoteResponse.
     */
    @GET("/trips/{trip_id}/")
    ApiCall<Object> getTripDetails(@Path("trip_id") int trip_id);

    @POST("/trips/")
    ApiCall<Object> createTrip(@Body VesselInfo params);

    @GET("/inquiry/")
    ApiCall<Object> getPostsList(@Query("inquiry_type") String inquiry_type, @Query("type_of_model") String type_of_model, @Query("account_id") int account_id);

    @GET("/inquiry/{inquiry_id}/quotes/")
    ApiCall<UidStatusResponse> getInquiryQuoteList(@Path("inquiry_id") int inquiry_id);
    
    @DELETE("/bookings/{booking_id}/")
    ApiCall<TripDetailResponse> deleteBooking(@Path("booking_id") int booking_id);
    
    @POST("/trips/{trip_id}/update_location")
    ApiCall<Object> shareLocation(@Path("trip_id") int trip_id, @Body LocationInfo params);
    
    @PUT("/bookings/{booking_id}/")
    ApiCall<Object> doBookingConfirmation(@Path("booking_id") int booking_id, @Body BookingConfirmationRequest params);

    @POST("/bookings/{booking_id}/rating/")
    ApiCall<BaseResponse2> doBookingRating(@Path("booking_id") int booking_id, @Body BookingFilter params);
    
    @GET
    @Streaming
    ApiCall<ResponseBody> downloadPDFBytes(@Url String url);
    
    /**
     * entity_id and page are primitive ints and always appear in the query. A null search_text is
     * omitted.
     */
    @GET("/documents/")
    ApiCall<DocumentListResponse> getDocuments(@Query("entity_type") String entity_type,
                                                           @Query("entity_id") int entity_id,
                                                           @Query("search_text") String search_text,
                                                           @Query("page") int page);
    
    @GET("/documents/{document_id}/document_url/")
    ApiCall<SingleDataResponse> getDocumentData(@Path("document_id") int document_id);
    
    @PUT("/accounts/{account_id}/vessel/{vessel_id}/")
    ApiCall<Object> editVessel(@Path("account_id") int account_id, @Path("vessel_id") int vessel_id, @Body Vessel2 request_body);
    
    @GET("/accounts/{account_id}/vessel/{vessel_id}/")
    ApiCall<VesselListResponse> getVesselDetails(@Path("account_id") int account_id, @Path("vessel_id") int vessel_id);
    
    /**
     * Only account_id and page are primitives. Every null String filter is dropped, including
     * count_only, which here is a String while getTrips takes a Boolean.
     */
    @GET("/accounts/{account_id}/vessel/")
    ApiCall<Object> getVesselList(@Path("account_id") int account_id,
                                                                                 @Query("page") int page,
                                                                                 @Query("vessel_type") String vessel_type,
                                                                                 @Query("capacity_range") String capacity_range,
                                                                                 @Query("count_only") String count_only,
                                                                                 @Query("status") String status,
                                                                                 @Query("sort_by") String sort_by,
                                                                                 @Query("order") String order,
                                                                                 @Query("search_text") String search_text);
    
    @GET("/users/{user_id}/")
    ApiCall<UserDetailResponse> getUserProfile(@Path("user_id") int user_id);
    
    /**
     * The id is a long here, while the GET on the same inquiry path takes an int. Both print in
     * decimal.
     */
    @PUT("/inquiry/{inquiry_id}/")
    ApiCall<NotificationResponse> editInquiryDetails(@Path("inquiry_id") long inquiry_id, @Body CarrierTagRequest request_body);
    
    @GET("/trips/{trip_id}/")
    ApiCall<QuoteResponse> getTripDetail(@Path("trip_id") int trip_id);
    
    @GET("/bookings/{booking_id}/")
    ApiCall<OrderResponse2> getBookingDetails(@Path("booking_id") int booking_id);
    
    @GET("/bookings/{booking_id}/download/")
    ApiCall<S3DocumentResponse> getBookingContractUrl(@Path("booking_id") int booking_id);
    
    @GET("/bookings/")
    ApiCall<ListResponse2> getBookingList(@Query("shipper_account_id") int shipper_account_id, @Query("booking_type") String booking_type);
    
    /**
     * It posts to the same path that getInquiryQuoteList reads with GET.
     */
    @POST("/inquiry/{inquiry_id}/quotes/")
    ApiCall<ListDataResponse> addInquiryQuote(@Path("inquiry_id") int inquiry_id, @Body AddInquiryQuoteRequest request_body);
    
    /**
     * inquiry_list carries every id to delete in one string. The primitive is_public_post flag is
     * always sent.
     */
    @DELETE("/inquiry/")
    ApiCall<UidDataResponse> deleteQuotes(@Query("inquiry_list") String inquiry_list, @Query("is_public_post") boolean is_public_post);
    
    /**
     * vessel_id is a primitive int, so a vessel filter is always present in the query.
     */
    @GET("/accounts/{account_id}/routes/")
    ApiCall<Object> getRoutesListing(@Path("account_id") int account_id, @Query("vessel_id") int vessel_id);
    
    @GET("/receipt/{receipt_id}/")
    ApiCall<ResponseWithUid> getReceiptDetailsDownloadPDF(@Path("receipt_id") String receipt_id, @Query("export") boolean export);
    
    /**
     * The account id is a String here, unlike the int ids elsewhere, and Retrofit URL-encodes it
     * into the path.
     */
    @GET("/accounts/{account_id}/financial_history/")
    ApiCall<ApiResponse> getFinancialSummary(@Path("account_id") String account_id, @Query("page") int page);

    @GET("/accounts/{account_id}/")
    ApiCall<ApiResponseData> getAccountDetails(@Path("account_id") int account_id);
    
    @Multipart
    @POST("/medias/")
    ApiCall<ReferenceResponse> uploadMedia(@PartMap Map<String, RequestBody> request_body);
    
    /**
     * Java names differ from wire names for some parameters: trip_status goes as status and
     * vessel_type_status as vessel_type. page is a primitive int and always sent. Every boxed or
     * String argument left null is omitted, so a call passing only page requests /trips/?page=N.
     */
    @GET("/trips/")
    ApiCall<Object> getTrips(@Query("status") String trip_status, @Query("vessel_type") String vessel_type_status, @Query("vessel_ids") String vessel_ids, @Query("source") String source, @Query("destination") String destination, @Query("captain_ids") String captain_ids, @Query("trip_category") String trip_category, @Query("trip_type") String trip_type, @Query("page") int page, @Query("count_only") Boolean count_only, @Query("sort_by") String sort_by, @Query("order") String order, @Query("suggested_trips") Boolean suggested_trips, @Query("is_chartering") Boolean is_chartering, @Query("pick_up_date") String pick_up_date, @Query("drop_off_date") String drop_off_date, @Query("min_weight") Double min_weight, @Query("source_port_id") Integer source_port_id, @Query("destination_port_id") Integer destination_port_id);

    /**
     * Unlike getTrips, page is an Integer here, so a null page leaves paging to the server's
     * default.
     */
    @GET("/trips/")
    ApiCall<DataResponse2> getTripsForStatus(@Query("status") String status, @Query("vessel_ids") String vessel_ids, @Query("is_favorited_trips") Boolean is_favorited_trips, @Query("page") Integer page);

    @GET("/accounts/{account_id}/company/")
    ApiCall<ApiDataResponse2> getCompanyProfile(@Path("account_id") int account_id);

    @GET("/accounts/{account_id}/company/documents")
    ApiCall<Object> getCompanyDocumentList(@Path("account_id") int account_id, @Query("page") int page);

    @GET("/accounts/{account_id}/documents")
    ApiCall<Object> getAccountDocumentList(@Path("account_id") int account_id, @Query("page") int page);

    @GET("/accounts/{account_id}/company/documents/{document_id}/")
    ApiCall<Object> getCompanyDocumentDetails(@Path("account_id") int account_id, @Path("document_id") int document_id);

    /**
     * The user id fills the path and the map's entries become the multipart parts, as in
     * uploadMedia.
     */
    @Multipart
    @POST("/users/{user_id}/image/upload/")
    ApiCall<ResultEnvelope> uploadUserImage(@Path("user_id") int user_id, @PartMap Map<String, RequestBody> request_body);
}
