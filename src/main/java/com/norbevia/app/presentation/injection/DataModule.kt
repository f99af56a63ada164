package com.norbevia.app.presentation.injection

import com.norbevia.app.data.operation.album.AddPhoto
import com.norbevia.app.data.operation.album.DeletePhoto
import com.norbevia.app.data.operation.album.GetAlbum
import com.norbevia.app.data.operation.album.GetAlbumList
import com.norbevia.app.data.operation.app.DisconnectApp
import com.norbevia.app.data.operation.app.GetConnectedApps
import com.norbevia.app.data.operation.client.GetClient
import com.norbevia.app.data.operation.client.GetClientListCompliance
import com.norbevia.app.data.operation.client.GetClientListGrouped
import com.norbevia.app.data.operation.coach.GetCoachList
import com.norbevia.app.data.operation.community.AddCommunity
import com.norbevia.app.data.operation.community.AddLikeToPost
import com.norbevia.app.data.operation.community.AddPost
import com.norbevia.app.data.operation.community.ConnectCronometer
import com.norbevia.app.data.operation.community.DeleteCommunity
import com.norbevia.app.data.operation.community.DeletePost
import com.norbevia.app.data.operation.community.GetCommunities
import com.norbevia.app.data.operation.community.GetCommunityPosts
import com.norbevia.app.data.operation.community.GetCommunityUsers
import com.norbevia.app.data.operation.community.GetMentionsAndReactions
import com.norbevia.app.data.operation.community.GetOrganizationsUsers
import com.norbevia.app.data.operation.community.GetPostComments
import com.norbevia.app.data.operation.community.ManageUserInCommunity
import com.norbevia.app.data.operation.community.RemoveLikeFromPost
import com.norbevia.app.data.operation.community.ReportPost
import com.norbevia.app.data.operation.community.UploadFile
import com.norbevia.app.data.operation.config.GetAndSaveConfiguration
import com.norbevia.app.data.operation.config.GetBranding
import com.norbevia.app.data.operation.config.GetConfiguration
import com.norbevia.app.data.operation.config.GetPermissions
import com.norbevia.app.data.operation.config.GetTimezoneList
import com.norbevia.app.data.operation.local.LocalGetObject
import com.norbevia.app.data.operation.local.LocalRemoveObject
import com.norbevia.app.data.operation.local.LocalSaveObject
import com.norbevia.app.data.operation.message.AddMessage
import com.norbevia.app.data.operation.message.AddMessageFromWorkout
import com.norbevia.app.data.operation.message.GetConversationList
import com.norbevia.app.data.operation.message.GetGifsListOperation
import com.norbevia.app.data.operation.message.GetMessageList
import com.norbevia.app.data.operation.message.GetUnreadMessagesCount
import com.norbevia.app.data.operation.message.UpdateConversation
import com.norbevia.app.data.operation.metric.AddMetric
import com.norbevia.app.data.operation.metric.DeleteMetric
import com.norbevia.app.data.operation.metric.GetMetric
import com.norbevia.app.data.operation.metric.GetMetricList
import com.norbevia.app.data.operation.notifications.UpdateNotificationSettings
import com.norbevia.app.data.operation.nutrition.GetNutritionSummary
import com.norbevia.app.data.operation.resource.GetResource
import com.norbevia.app.data.operation.resource.GetResourceList
import com.norbevia.app.data.operation.resource.PutLessonFavorite
import com.norbevia.app.data.operation.streaks.GetStreaks
import com.norbevia.app.data.operation.streaks.ShareMemberStreak
import com.norbevia.app.data.operation.task.AssignTask
import com.norbevia.app.data.operation.task.GetAvailableTasks
import com.norbevia.app.data.operation.task.GetProgress
import com.norbevia.app.data.operation.task.GetProgressHistory
import com.norbevia.app.data.operation.task.GetTaskList
import com.norbevia.app.data.operation.task.UpdateTask
import com.norbevia.app.data.operation.user.auth.ChangePassword
import com.norbevia.app.data.operation.user.auth.ConfirmResetCode
import com.norbevia.app.data.operation.user.auth.GetLoggedStatus
import com.norbevia.app.data.operation.user.auth.Login
import com.norbevia.app.data.operation.user.auth.Logout
import com.norbevia.app.data.operation.user.auth.RefreshLogin
import com.norbevia.app.data.operation.user.auth.ResetPassword
import com.norbevia.app.data.operation.user.profile.ChangeAvatar
import com.norbevia.app.data.operation.user.profile.GetAndSaveProfile
import com.norbevia.app.data.operation.user.profile.GetLocalProfile
import com.norbevia.app.data.operation.user.profile.GetLocalUserToImpersonate
import com.norbevia.app.data.operation.user.profile.GetProfile
import com.norbevia.app.data.operation.user.profile.UpdateProfile
import com.norbevia.app.data.operation.workout.CompleteWorkout
import com.norbevia.app.data.operation.workout.GetPerformanceList
import com.norbevia.app.data.operation.workout.GetWorkoutHistory
import com.norbevia.app.data.operation.workout.SavePerformance
import com.norbevia.app.data.util.structure.model.LoginData
import com.norbevia.app.domain.structure.model.Client
import com.norbevia.app.domain.structure.model.Configuration
import com.norbevia.app.domain.structure.model.UserProfile
import com.norbevia.app.presentation.logic.operation.RemoveNotificationsTopic
import org.koin.dsl.module.module

/**
 * Data operations, each with the HttpClient it calls through and the local operations it reads or
 * saves with.
 */
val dataModule = module {
    // Account
    factory { Login(get(name = BASIC_HTTP_CLIENT), get<LocalSaveObject<LoginData>>()) }
    factory { RefreshLogin(get(name = BASIC_HTTP_CLIENT), get<LocalSaveObject<LoginData>>()) }
    factory { ResetPassword(get(name = PUBLIC_HTTP_CLIENT)) }
    factory { ConfirmResetCode(get(name = PUBLIC_HTTP_CLIENT)) }
    factory { ChangePassword(get()) }
    factory { GetLoggedStatus(get<LocalGetObject<LoginData>>(), get<LocalGetObject<Configuration>>()) }
    factory { Logout(get<LocalGetObject<Configuration>>(), get<LocalRemoveObject>(), get<RemoveNotificationsTopic>()) }
    factory { GetProfile(get()) }
    factory { GetAndSaveProfile(get<GetProfile>(), get<LocalSaveObject<UserProfile>>()) }
    factory { GetLocalProfile(get<LocalGetObject<UserProfile>>()) }
    factory { GetLocalUserToImpersonate(get<LocalGetObject<Client>>()) }
    factory { UpdateProfile(get()) }
    factory { ChangeAvatar(get()) }
    factory { UpdateNotificationSettings(get()) }

    // Configuration
    factory { GetTimezoneList(get()) }
    factory { GetAndSaveConfiguration(get(), get<LocalSaveObject<Configuration>>()) }
    factory { GetConfiguration(get<LocalGetObject<Configuration>>()) }
    factory { GetBranding(get<LocalGetObject<Configuration>>()) }
    factory { GetPermissions(get()) }

    // Tasks, workouts, progress and streaks
    factory { GetTaskList(get()) }
    factory { UpdateTask(get()) }
    factory { GetAvailableTasks(get()) }
    factory { AssignTask(get()) }
    factory { GetProgress(get()) }
    factory { GetProgressHistory(get()) }
    factory { GetStreaks(get()) }
    factory { ShareMemberStreak(get()) }
    factory { GetWorkoutHistory(get()) }
    factory { CompleteWorkout(get()) }
    factory { SavePerformance(get()) }
    factory { GetPerformanceList(get()) }

    // Metrics, albums, resources
    factory { GetMetricList(get()) }
    factory { GetMetric(get()) }
    factory { AddMetric(get()) }
    factory { DeleteMetric(get()) }
    factory { GetAlbumList(get()) }
    factory { GetAlbum(get()) }
    factory { AddPhoto(get()) }
    factory { DeletePhoto(get()) }
    factory { GetResourceList(get()) }
    factory { GetResource(get()) }
    factory { PutLessonFavorite(get()) }

    // Clients
    factory { GetClient(get(), get<LocalSaveObject<Client>>()) }
    factory { GetClientListCompliance(get()) }
    factory { GetClientListGrouped(get()) }
    factory { GetCoachList(get()) }

    // Messages
    factory { GetConversationList(get()) }
    factory { UpdateConversation(get()) }
    factory { GetMessageList(get()) }
    factory { GetUnreadMessagesCount(get()) }
    factory { AddMessage(get()) }
    factory { AddMessageFromWorkout(get()) }
    factory { GetGifsListOperation(get()) }

    // Communities
    factory { GetCommunities(get()) }
    factory { AddCommunity(get()) }
    factory { DeleteCommunity(get()) }
    factory { GetCommunityPosts(get()) }
    factory { GetPostComments(get()) }
    factory { AddPost(get()) }
    factory { DeletePost(get()) }
    factory { ReportPost(get()) }
    factory { AddLikeToPost(get()) }
    factory { RemoveLikeFromPost(get()) }
    factory { UploadFile(get()) }
    factory { GetCommunityUsers(get(), get<GetCoachList>()) }
    // Organisation users, marked by whether each is already in the community.
    factory { GetOrganizationsUsers(get(), get<GetCommunityUsers>()) }
    factory { ManageUserInCommunity(get()) }
    factory { GetMentionsAndReactions(get()) }

    // Connected apps and nutrition
    factory { GetConnectedApps(get()) }
    factory { ConnectCronometer(get()) }
    factory { DisconnectApp(get()) }
    factory { GetNutritionSummary(get()) }
}
