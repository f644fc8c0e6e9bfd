/*
 * Retrofit interface for every backend call the app makes: account entry, profile, quiz,
 * anamnesis, therapy courses, pollen data, symptom and nutrition diaries, notifications, push
 * token and chats. Each method is a suspend function, so Retrofit returns the decoded body or
 * throws, for example on a non-2xx status. Each path joins one of six prefix constants to a
 * relative segment. Every method except the five account-entry calls at the top carries the
 * SignedRequest annotation, which OkHttp interceptors can find on the request through Retrofit's
 * Invocation tag.
 */
package com.belsatro.data.core.network.api

import com.belsatro.data.core.security.SignedRequest
import com.belsatro.data.entity.allergens.food.response.AllergensResponse
import com.belsatro.data.entity.anamnesis.request.SaveAnamnesisRequest
import com.belsatro.data.entity.anamnesis.response.AnamnesisResponse
import com.belsatro.data.entity.asit.request.AddTherapyRequest
import com.belsatro.data.entity.asit.request.ChangeTherapyStateRequest
import com.belsatro.data.entity.asit.request.SaveTherapyRequest
import com.belsatro.data.entity.asit.response.MedicationsResponse
import com.belsatro.data.entity.asit.response.TherapiesResponse
import com.belsatro.data.entity.asit.response.TherapyForEditResponse
import com.belsatro.data.entity.asit.response.TherapyInfoResponse
import com.belsatro.data.entity.auth.request.ChangePasswordRequest
import com.belsatro.data.entity.auth.request.ResendCodeRequest
import com.belsatro.data.entity.auth.request.ResetPasswordRequest
import com.belsatro.data.entity.auth.request.SignInRequest
import com.belsatro.data.entity.auth.request.SignUpRequest
import com.belsatro.data.entity.auth.response.SignInResponse
import com.belsatro.data.entity.chats.request.ChatSettingsRequest
import com.belsatro.data.entity.chats.response.ChatMessageResponse
import com.belsatro.data.entity.chats.response.ChatPageResponse
import com.belsatro.data.entity.chats.response.ChatResponse
import com.belsatro.data.entity.chats.response.ChatsResponse
import com.belsatro.data.entity.city.response.CitiesResponse
import com.belsatro.data.entity.common.EmptyBodyRequest
import com.belsatro.data.entity.common.EmptyBodyResponse
import com.belsatro.data.entity.cross_allergy.CrossAllergensResponse
import com.belsatro.data.entity.diary.request.DiaryDayUpdateRequest
import com.belsatro.data.entity.diary.response.DownloadPdfRequest
import com.belsatro.data.entity.diary.response.FullMonthFoodNutritionResponse
import com.belsatro.data.entity.notification_token.SaveNotificationTokenRequest
import com.belsatro.data.entity.notifications.NotificationsResponse
import com.belsatro.data.entity.pollen.responce.PollenCalendarResponse
import com.belsatro.data.entity.pollen.responce.PollenMonitoringResponse
import com.belsatro.data.entity.quiz.request.QuizAnswerRequest
import com.belsatro.data.entity.quiz.response.QuizAnswerResponse
import com.belsatro.data.entity.quiz.response.QuizResponse
import com.belsatro.data.entity.symptoms.response.SymptomsDiaryResponse
import com.belsatro.data.entity.user.request.UpdateUserProfileRequest
import com.belsatro.data.entity.user.response.UserProfileResponse

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ClientApi {
    /**
     * Unmarked by SignedRequest, as are signUp, resendCode, confirmEmail and resetPassword.
     */
    @POST(API_USERS_PREFIX + "/login")
    suspend fun signIn(
        @Body request: SignInRequest,
    ): SignInResponse

    @POST(API_USERS_PREFIX + "/register")
    suspend fun signUp(
        @Body request: SignUpRequest,
    ): EmptyBodyResponse

    @POST(API_USERS_PREFIX + "/resend")
    suspend fun resendCode(
        @Body request: ResendCodeRequest,
    ): EmptyBodyResponse

    /**
     * Sends the email and code as query parameters and returns the same SignInResponse type as
     * signIn.
     */
    @GET(API_USERS_PREFIX + "/confirm")
    suspend fun confirmEmail(
        @Query(value = "email") email: String,
        @Query(value = "code") code: String,
    ): SignInResponse

    @POST(API_USERS_PREFIX + "/reset")
    suspend fun resetPassword(
        @Body request: ResetPasswordRequest,
    ): EmptyBodyResponse

    /**
     * Uses the same PUT /profile as updateProfile; only the body type differs.
     */
    @SignedRequest
    @PUT(API_USERS_PREFIX + "/profile")
    suspend fun changePassword(
        @Body changePasswordRequest: ChangePasswordRequest,
    ): UserProfileResponse

    @SignedRequest
    @GET(API_USERS_PREFIX + "/profile")
    suspend fun getProfile(): UserProfileResponse

    @SignedRequest
    @PUT(API_USERS_PREFIX + "/profile")
    suspend fun updateProfile(
        @Body updateUserProfileRequest: UpdateUserProfileRequest,
    ): UserProfileResponse

    @SignedRequest
    @GET(API_USERS_PREFIX + "/quiz")
    suspend fun getStartQuiz(): QuizResponse

    /**
     * Same GET /quiz as getStartQuiz, but adds quizId as a query parameter, giving /quiz?quizId=7
     * for id "7".
     */
    @SignedRequest
    @GET(API_USERS_PREFIX + "/quiz")
    suspend fun getNextQuiz(
        @Query("quizId") quizId: String,
    ): QuizResponse

    /**
     * Here quizId goes into the path instead, so id "7" posts the answer to /quiz/7.
     */
    @SignedRequest
    @POST(API_USERS_PREFIX + "/quiz/{quizId}")
    suspend fun postQuizAnswer(
        @Path("quizId") quizId: String,
        @Body quizAnswerRequest: QuizAnswerRequest,
    ): QuizAnswerResponse

    @SignedRequest
    @GET(API_USERS_PREFIX + "/anamnesis")
    suspend fun getAnamnesis(): AnamnesisResponse

    @SignedRequest
    @PUT(API_USERS_PREFIX + "/anamnesis")
    suspend fun saveAnamnesis(
        @Body saveAnamnesisRequest: SaveAnamnesisRequest,
    ): AnamnesisResponse

    /**
     * Returns the raw ResponseBody rather than a decoded object, so the caller must read the
     * stream and close it.
     */
    @SignedRequest
    @POST(API_USERS_PREFIX + "/anamnesis/pdf")
    suspend fun downloadAnamnesis(
        @Body emptyBody: EmptyBodyRequest,
    ): ResponseBody

    @SignedRequest
    @GET(API_USERS_PREFIX + "/asit")
    suspend fun getTherapies(): TherapiesResponse

    @SignedRequest
    @GET(API_USERS_PREFIX + "/asit/{asitId}")
    suspend fun getTherapy(
        @Path("asitId") asitId: String,
    ): TherapyInfoResponse

    @SignedRequest
    @POST(API_USERS_PREFIX + "/asit/{asitId}/state")
    suspend fun changeTherapyState(
        @Path("asitId") asitId: String,
        @Body body: ChangeTherapyStateRequest,
    ): EmptyBodyResponse

    /**
     * POSTs an empty body and gets back the updated therapy info.
     */
    @SignedRequest
    @POST(API_USERS_PREFIX + "/asit/{asitId}/intake")
    suspend fun takeMedication(
        @Path("asitId") asitId: String,
        @Body body: EmptyBodyRequest,
    ): TherapyInfoResponse

    /**
     * getTherapy("medications") would build the identical URL.
     */
    @SignedRequest
    @GET(API_USERS_PREFIX + "/asit/medications")
    suspend fun getMedications(): MedicationsResponse

    /**
     * Returns the edit view of the therapy rather than TherapyInfoResponse.
     */
    @SignedRequest
    @POST(API_USERS_PREFIX + "/asit")
    suspend fun addTherapy(
        @Body body: AddTherapyRequest,
    ): TherapyForEditResponse

    @SignedRequest
    @GET(API_USERS_PREFIX + "/asit/{asitId}/edit")
    suspend fun getTherapyForEdit(
        @Path("asitId") asitId: String,
    ): TherapyForEditResponse

    /**
     * Same path and body as saveNewTherapy; this one uses PUT, while saveNewTherapy uses POST.
     */
    @SignedRequest
    @PUT(API_USERS_PREFIX + "/asit/{asitId}")
    suspend fun saveTherapy(
        @Path("asitId") asitId: String,
        @Body body: SaveTherapyRequest,
    ): TherapyInfoResponse

    @SignedRequest
    @POST(API_USERS_PREFIX + "/asit/{asitId}")
    suspend fun saveNewTherapy(
        @Path("asitId") asitId: String,
        @Body body: SaveTherapyRequest,
    ): TherapyInfoResponse

    @SignedRequest
    @GET(API_CALENDAR_PREFIX + "/cities")
    suspend fun searchCity(
        @Query("q") query: String,
    ): CitiesResponse

    /**
     * The Kotlin parameter city is sent under the query name "location".
     */
    @SignedRequest
    @GET(API_CALENDAR_PREFIX + "/monitoring")
    suspend fun getPollenMonitoring(
        @Query("location") city: String,
    ): PollenMonitoringResponse

    /**
     * city is sent as "region" and allergenGroupName as "allergenTypeName".
     */
    @SignedRequest
    @GET(API_CALENDAR_PREFIX + "/pollen_calendar")
    suspend fun getPollenCalendar(
        @Query("region") city: String,
        @Query("allergenTypeName") allergenGroupName: String,
    ): PollenCalendarResponse

    /**
     * Fully qualified because the imported AllergensResponse is the food one, which
     * getFoodAllergensList uses.
     */
    @SignedRequest
    @GET(API_CALENDAR_PREFIX + "/allergen_types")
    suspend fun getPollenAllergenGroups(): com.belsatro.data.entity.allergens.pollen.response.AllergensResponse

    /**
     * encoded = true makes Retrofit insert date as given, without percent-encoding, so the caller
     * must pass a string already valid in a URL.
     */
    @SignedRequest
    @GET(API_STORAGE_PREFIX + "/derma_diary")
    suspend fun getSymptomsDiaryForMonth(
        @Query(encoded = true, value = "date") date: String,
    ): SymptomsDiaryResponse

    /**
     * The entry id goes in the query string, not the path.
     */
    @SignedRequest
    @DELETE(API_STORAGE_PREFIX + "/derma_diary")
    suspend fun deleteSymptomsEntry(
        @Query("id") id: Int,
    ): EmptyBodyResponse

    /**
     * A raw RequestBody skips the converter; the caller builds the content and its media type.
     */
    @SignedRequest
    @POST(API_STORAGE_PREFIX + "/derma_diary")
    suspend fun addSymptomsEntry(
        @Body body: RequestBody,
    ): EmptyBodyResponse

    /**
     * Returns the unconverted response stream, which the caller reads and closes.
     */
    @SignedRequest
    @POST(API_STORAGE_PREFIX + "/derma_diary/pdf")
    suspend fun downloadSymptomsDiary(
        @Body downloadPdfRequest: DownloadPdfRequest,
    ): ResponseBody

    /**
     * date is passed unencoded, as in getSymptomsDiaryForMonth.
     */
    @SignedRequest
    @GET(API_STORAGE_PREFIX + "/nutrition_diary")
    suspend fun getNutritionDiaryForMonth(
        @Query(encoded = true, value = "date") date: String,
    ): FullMonthFoodNutritionResponse

    @SignedRequest
    @POST(API_STORAGE_PREFIX + "/nutrition_diary")
    suspend fun updateDiaryForDay(
        @Body request: DiaryDayUpdateRequest,
    ): EmptyBodyResponse

    @SignedRequest
    @DELETE(API_STORAGE_PREFIX + "/nutrition_diary")
    suspend fun deleteNutritionEntry(
        @Query("id") id: Int,
    ): EmptyBodyResponse

    /**
     * Takes the same DownloadPdfRequest as downloadSymptomsDiary, under the nutrition prefix.
     */
    @SignedRequest
    @POST(API_STORAGE_PREFIX + "/nutrition_diary/pdf")
    suspend fun downloadDiary(
        @Body downloadPdfRequest: DownloadPdfRequest,
    ): ResponseBody

    @SignedRequest
    @GET(API_STORAGE_PREFIX + "/nutrition_diary/allergens")
    suspend fun getFoodAllergensList(): AllergensResponse

    @SignedRequest
    @GET(API_STORAGE_PREFIX + "/cross_allergen_types")
    suspend fun getCrossAllergenTypes(): CrossAllergensResponse

    /**
     * Uses the bare prefix as the whole path.
     */
    @SignedRequest
    @GET(API_SPLASHES_PREFIX)
    suspend fun getNotifications(): NotificationsResponse

    /**
     * Marks one notification read by its string id in the path.
     */
    @SignedRequest
    @POST(API_SPLASHES_PREFIX + "/{notificationId}/read")
    suspend fun readNotification(
        @Path("notificationId") notificationId: String,
    ): EmptyBodyResponse

    /**
     * Sits under the users prefix, not the splashes prefix used by the notification calls.
     */
    @SignedRequest
    @PUT(API_USERS_PREFIX + "/push-token")
    suspend fun saveNotificationToken(
        @Body body: SaveNotificationTokenRequest,
    ): EmptyBodyResponse

    @SignedRequest
    @GET(API_CHATS_PREFIX)
    suspend fun getChats(): ChatsResponse

    /**
     * Retrofit leaves out a query parameter whose value is null, so pageSize and pageToken may be
     * omitted.
     */
    @SignedRequest
    @GET(API_CHATS_PREFIX + "/{chatId}")
    suspend fun getChatPage(
        @Path("chatId") chatId: Int,
        @Query("pageSize") pageSize: Int?,
        @Query("pageToken") pageToken: String?,
    ): ChatPageResponse

    /**
     * The caller builds the raw body and its media type, as with addSymptomsEntry.
     */
    @SignedRequest
    @POST(API_CHATS_PREFIX + "/{chatId}")
    suspend fun sendMessage(
        @Path("chatId") chatId: Int,
        @Body body: RequestBody,
    ): ChatMessageResponse

    @SignedRequest
    @GET(API_CHATS_PREFIX + "/{chatId}/settings")
    suspend fun getChatSetting(
        @Path("chatId") chatId: Int,
    ): ChatResponse

    /**
     * Returns the same ChatResponse type as getChatSetting, so callers can use the result as the
     * current settings.
     */
    @SignedRequest
    @PUT(API_CHATS_PREFIX + "/{chatId}/settings")
    suspend fun updateChatSetting(
        @Path("chatId") chatId: Int,
        @Body settings: ChatSettingsRequest,
    ): ChatResponse

    /**
     * Message-level calls key on an Int message id under a separate prefix from the chat calls.
     */
    @SignedRequest
    @POST(API_MESSAGE_PREFIX + "/{messageId}/read")
    suspend fun markMessageAsRead(
        @Path("messageId") messageId: Int,
    ): EmptyBodyResponse

    @SignedRequest
    @POST(API_MESSAGE_PREFIX + "/{messageId}/report")
    suspend fun reportUserInChat(
        @Path("messageId") messageId: Int,
    ): EmptyBodyResponse

    /**
     * Block and unblock share one path and differ only in POST versus DELETE; both return the
     * updated message.
     */
    @SignedRequest
    @POST(API_MESSAGE_PREFIX + "/{messageId}/block")
    suspend fun blockUserInChat(
        @Path("messageId") messageId: Int,
    ): ChatMessageResponse

    @SignedRequest
    @DELETE(API_MESSAGE_PREFIX + "/{messageId}/block")
    suspend fun unblockUserInChat(
        @Path("messageId") messageId: Int,
    ): ChatMessageResponse

    /**
     * Spam marking pairs POST and DELETE on one path, like block and unblock.
     */
    @SignedRequest
    @POST(API_MESSAGE_PREFIX + "/{messageId}/spam")
    suspend fun markMessageAsSpam(
        @Path("messageId") messageId: Int,
    ): ChatMessageResponse

    @SignedRequest
    @DELETE(API_MESSAGE_PREFIX + "/{messageId}/spam")
    suspend fun unmarkMessageAsSpam(
        @Path("messageId") messageId: Int,
    ): ChatMessageResponse

    /**
     * Every prefix starts with "/", so Retrofit resolves it against the base URL's host root and
     * drops any path segment the base URL may contain.
     */
    companion object {
        private const val API_USERS_PREFIX = "/users/v1/users"
        private const val API_SPLASHES_PREFIX = "/users/v1/splashes"
        private const val API_STORAGE_PREFIX = "/storage/v1"
        private const val API_CALENDAR_PREFIX = "/calendar/v1"
        private const val API_CHATS_PREFIX = "/integrations/v1/chats"
        private const val API_MESSAGE_PREFIX = "/integrations/v1/message"
    }
}
