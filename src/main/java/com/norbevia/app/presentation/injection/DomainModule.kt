/*
 * Builds every presenter as a factory, so each screen that asks for one gets a new presenter with
 * new operation objects, and presenters share no operation instance through Koin. The singles they
 * do reach are those of baseDataModule, such as LocalGetObject, LocalSaveObject,
 * LocalContainsObject, SharedPreferences and Gson. Operations come from dataModule, while
 * SetNotificationsTopic and LocalSaveImage come from presentationModule; a definition absent from
 * the loaded modules fails only when the presenter needing it is resolved. The helpers at the top
 * are factories too, so two presenters taking FetchAndPersistStreaksImage get separate instances.
 */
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
import com.norbevia.app.data.operation.config.GetConfiguration
import com.norbevia.app.data.operation.config.GetPermissions
import com.norbevia.app.data.operation.config.GetTimezoneList
import com.norbevia.app.data.operation.local.LocalContainsObject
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
import com.norbevia.app.data.operation.user.auth.ResetPassword
import com.norbevia.app.data.operation.user.profile.ChangeAvatar
import com.norbevia.app.data.operation.user.profile.GetAndSaveProfile
import com.norbevia.app.data.operation.user.profile.GetLocalProfile
import com.norbevia.app.data.operation.user.profile.GetLocalUserToImpersonate
import com.norbevia.app.data.operation.user.profile.UpdateProfile
import com.norbevia.app.data.operation.workout.CompleteWorkout
import com.norbevia.app.data.operation.workout.GetPerformanceList
import com.norbevia.app.data.operation.workout.GetWorkoutHistory
import com.norbevia.app.data.operation.workout.SavePerformance
import com.norbevia.app.domain.logic.opener.AttachmentOpener
import com.norbevia.app.domain.presentation.account.ChangePasswordPresenter
import com.norbevia.app.domain.presentation.account.LoginPresenter
import com.norbevia.app.domain.presentation.account.ProfilePresenter
import com.norbevia.app.domain.presentation.account.ResetPasswordPresenter
import com.norbevia.app.domain.presentation.album.AlbumListPresenter
import com.norbevia.app.domain.presentation.album.AlbumPresenter
import com.norbevia.app.domain.presentation.album.PhotoBrowsePresenter
import com.norbevia.app.domain.presentation.apps.AppAgreementPresenter
import com.norbevia.app.domain.presentation.apps.ConnectedAppsPresenter
import com.norbevia.app.domain.presentation.archived.ArchivedClientPresenter
import com.norbevia.app.domain.presentation.calendar.CalendarPresenter
import com.norbevia.app.domain.presentation.calendar.DatesPresenter
import com.norbevia.app.domain.presentation.client.ClientCompliancePresenter
import com.norbevia.app.domain.presentation.client.ClientDisplayPresenter
import com.norbevia.app.domain.presentation.client.ClientGroupedPresenter
import com.norbevia.app.domain.presentation.communities.AddCommunitiesPresenter
import com.norbevia.app.domain.presentation.communities.AddPostPresenter
import com.norbevia.app.domain.presentation.communities.CommunitiesPresenter
import com.norbevia.app.domain.presentation.communities.CommunityCommentsPresenter
import com.norbevia.app.domain.presentation.communities.CommunityPresenter
import com.norbevia.app.domain.presentation.communities.ManageCommunityClientsPresenter
import com.norbevia.app.domain.presentation.communities.MentionsAndReactionsPresenter
import com.norbevia.app.domain.presentation.communities.PostCommentPresenter
import com.norbevia.app.domain.presentation.communities.PostDetailsPresenter
import com.norbevia.app.domain.presentation.communities.PostsPresenter
import com.norbevia.app.domain.presentation.communities.ReportPostPresenter
import com.norbevia.app.domain.presentation.component.CustomTopBarPresenter
import com.norbevia.app.domain.presentation.component.GifListPresenter
import com.norbevia.app.domain.presentation.component.ImageViewerPresenter
import com.norbevia.app.domain.presentation.data.ClientDataPresenter
import com.norbevia.app.domain.presentation.main.MainPresenter
import com.norbevia.app.domain.presentation.main.SplashScreenPresenter
import com.norbevia.app.domain.presentation.mentions.MentionsHandler
import com.norbevia.app.domain.presentation.message.ConversationListPresenter
import com.norbevia.app.domain.presentation.message.MessageListPresenter
import com.norbevia.app.domain.presentation.metric.AddMetricPresenter
import com.norbevia.app.domain.presentation.metric.MetricListPresenter
import com.norbevia.app.domain.presentation.metric.MetricPresenter
import com.norbevia.app.domain.presentation.notifications.NotificationSettingsPresenter
import com.norbevia.app.domain.presentation.nutrition.NutritionFoodLogPresenter
import com.norbevia.app.domain.presentation.nutrition.NutritionPresenter
import com.norbevia.app.domain.presentation.resource.ResourceDisplayPresenter
import com.norbevia.app.domain.presentation.resource.ResourceListPresenter
import com.norbevia.app.domain.presentation.streaks.FetchAndPersistStreaksImage
import com.norbevia.app.domain.presentation.task.ManageClientTasksPresenter
import com.norbevia.app.domain.presentation.task.ProgressHistoryPresenter
import com.norbevia.app.domain.presentation.task.ProgressPresenter
import com.norbevia.app.domain.presentation.task.TaskListPresenter
import com.norbevia.app.domain.presentation.task.TaskReminderPresenter
import com.norbevia.app.domain.presentation.workout.ExerciseDetailPresenter
import com.norbevia.app.domain.presentation.workout.ExerciseGroupPresenter
import com.norbevia.app.domain.presentation.workout.WorkoutCompletePresenter
import com.norbevia.app.domain.presentation.workout.WorkoutPresenter
import com.norbevia.app.presentation.logic.operation.SetNotificationsTopic
import com.norbevia.app.presentation.util.LocalSaveImage
import org.koin.dsl.module.module

/**
 * Presenters and the domain helpers they take. Koin keys definitions by class, so every operation
 * is asked for by its concrete class.
 */
val domainModule = module {
    // Its one argument is found by the constructor's parameter type, not named here.
    factory { AttachmentOpener(get()) }
    // Has no dependencies; every resolution returns a new handler, so nothing held in one handler
    // is seen by another presenter.
    factory { MentionsHandler() }
    // Pairs ShareMemberStreak with LocalSaveImage, which needs androidContext() and lives in
    // presentationModule; TaskListPresenter and ProgressPresenter each receive their own copy.
    factory { FetchAndPersistStreaksImage(get<ShareMemberStreak>(), get<LocalSaveImage>()) }

    // Account
    factory { SplashScreenPresenter(get<GetLoggedStatus>()) }
    factory { LoginPresenter(get<Login>()) }
    // Takes six operations covering profile, configuration, push topic, permissions, unread count
    // and logout; SetNotificationsTopic comes from presentationModule and, like the rest, is built
    // fresh.
    factory { MainPresenter(get<GetAndSaveProfile>(), get<GetAndSaveConfiguration>(), get<SetNotificationsTopic>(), get<GetPermissions>(), get<GetUnreadMessagesCount>(), get<Logout>()) }
    // ArchivedClientPresenter is given nothing but Logout.
    factory { ArchivedClientPresenter(get<Logout>()) }
    // Holds Login as well as ChangePassword, so both a password change and a new login are
    // available to it.
    factory { ChangePasswordPresenter(get<ChangePassword>(), get<Login>()) }
    // Both steps of the reset flow, each on the PUBLIC_HTTP_CLIENT client per dataModule.
    factory { ResetPasswordPresenter(get<ResetPassword>(), get<ConfirmResetCode>()) }
    // Logout appears here as in MainPresenter and ArchivedClientPresenter; each gets a separate
    // Logout instance.
    factory { ProfilePresenter(get<GetTimezoneList>(), get<GetAndSaveProfile>(), get<UpdateProfile>(), get<ChangeAvatar>(), get<Logout>()) }
    // Takes GetAndSaveProfile rather than GetLocalProfile, so it gets GetProfile paired with the
    // UserProfile saver, per dataModule.
    factory { NotificationSettingsPresenter(get<GetAndSaveProfile>(), get<UpdateNotificationSettings>()) }

    // Tasks, workouts and progress
    factory { TaskListPresenter(get<GetTaskList>(), get<UpdateTask>(), get<GetStreaks>(), get<FetchAndPersistStreaksImage>(), get<GetConfiguration>(), get<GetPermissions>()) }
    // TaskReminderPresenter and WorkoutCompletePresenter both take CompleteWorkout, each as its
    // own instance.
    factory { TaskReminderPresenter(get<UpdateTask>(), get<CompleteWorkout>()) }
    factory { ManageClientTasksPresenter(get<GetAvailableTasks>(), get<AssignTask>()) }
    // Takes the stored Client through GetLocalUserToImpersonate, as ClientDataPresenter,
    // NutritionPresenter and CustomTopBarPresenter also do.
    factory { ProgressPresenter(get<GetProgress>(), get<GetStreaks>(), get<FetchAndPersistStreaksImage>(), get<GetLocalUserToImpersonate>()) }
    factory { ProgressHistoryPresenter(get<GetProgressHistory>()) }
    factory { WorkoutPresenter(get<GetWorkoutHistory>()) }
    factory { WorkoutCompletePresenter(get<AddMessageFromWorkout>(), get<CompleteWorkout>()) }
    factory { ExerciseGroupPresenter(get<SavePerformance>()) }
    factory { ExerciseDetailPresenter(get<GetPerformanceList>()) }

    // Data: metrics, albums, resources
    factory { ClientDataPresenter(get<GetLocalUserToImpersonate>()) }
    factory { MetricListPresenter(get<GetMetricList>()) }
    factory { MetricPresenter(get<GetMetric>(), get<DeleteMetric>()) }
    factory { AddMetricPresenter(get<AddMetric>()) }
    factory { AlbumListPresenter(get<GetAlbumList>()) }
    factory { AlbumPresenter(get<GetAlbum>(), get<AddPhoto>()) }
    factory { PhotoBrowsePresenter(get<DeletePhoto>()) }
    // Combines permissions and the resource list with the stored UserProfile read through
    // GetLocalProfile.
    factory { ResourceListPresenter(get<GetPermissions>(), get<GetResourceList>(), get<GetLocalProfile>()) }
    factory { ResourceDisplayPresenter(get<GetResource>(), get<PutLessonFavorite>()) }

    // Clients (coach)
    factory { ClientDisplayPresenter(get<GetClient>()) }
    // Both client list presenters also take GetClient, which dataModule gives the Client saver for
    // the type GetLocalUserToImpersonate reads.
    factory { ClientCompliancePresenter(get<GetClientListCompliance>(), get<GetClient>()) }
    factory { ClientGroupedPresenter(get<GetClientListGrouped>(), get<GetClient>()) }

    // Messages
    factory { ConversationListPresenter(get<GetConversationList>(), get<UpdateConversation>()) }
    // The first get() is untyped and resolved by the constructor's first parameter type; the rest
    // are explicit classes.
    factory { MessageListPresenter(get(), get<GetMessageList>(), get<AddMessage>(), get<UploadFile>(), get<GetGifsListOperation>()) }
    // GifListPresenter and MessageListPresenter each get their own GetGifsListOperation, each
    // built with the GIF URL resource.
    factory { GifListPresenter(get<GetGifsListOperation>()) }

    // Communities
    factory { CommunitiesPresenter(get<GetCommunities>(), get<DeleteCommunity>()) }
    // GetConfiguration is handed to CommunityPresenter, PostsPresenter,
    // CommunityCommentsPresenter, TaskListPresenter and NutritionPresenter, each as a separate
    // instance over the single Configuration reader.
    factory { CommunityPresenter(get<GetCommunityPosts>(), get<GetConfiguration>()) }
    factory { PostsPresenter(get<GetConfiguration>(), get<AddLikeToPost>(), get<RemoveLikeFromPost>(), get<DeletePost>(), get<AddPost>()) }
    // PostCommentPresenter and AddPostPresenter take the same five arguments in the same order;
    // the last is untyped and resolved by parameter type.
    factory { PostCommentPresenter(get<AddPost>(), get<GetLocalProfile>(), get<UploadFile>(), get<GetCommunityUsers>(), get()) }
    factory { AddPostPresenter(get<AddPost>(), get<GetLocalProfile>(), get<UploadFile>(), get<GetCommunityUsers>(), get()) }
    factory { CommunityCommentsPresenter(get<GetPostComments>(), get<GetConfiguration>(), get<AddPost>()) }
    // Pairs post comments with GetCommunities, which CommunitiesPresenter also takes.
    factory { PostDetailsPresenter(get<GetPostComments>(), get<GetCommunities>()) }
    factory { ReportPostPresenter(get<ReportPost>()) }
    factory { AddCommunitiesPresenter(get<AddCommunity>(), get<UploadFile>()) }
    // GetOrganizationsUsers brings along a GetCommunityUsers and a GetCoachList, all fresh for
    // this presenter.
    factory { ManageCommunityClientsPresenter(get<GetOrganizationsUsers>(), get<ManageUserInCommunity>()) }
    factory { MentionsAndReactionsPresenter(get<GetMentionsAndReactions>()) }

    // Connected apps and nutrition
    factory { ConnectedAppsPresenter(get<GetConnectedApps>()) }
    factory { AppAgreementPresenter(get<ConnectCronometer>(), get<DisconnectApp>()) }
    // Combines connected apps, the stored Client, the nutrition summary and the stored
    // Configuration.
    factory { NutritionPresenter(get<GetConnectedApps>(), get<GetLocalUserToImpersonate>(), get<GetNutritionSummary>(), get<GetConfiguration>()) }
    // NutritionFoodLogPresenter, DatesPresenter and CalendarPresenter take no arguments; each
    // resolution still returns a new presenter.
    factory { NutritionFoodLogPresenter() }

    // Shared views
    factory { CustomTopBarPresenter(get<LocalContainsObject>(), get<GetLocalUserToImpersonate>()) }
    factory { DatesPresenter() }
    factory { CalendarPresenter() }
    // Shares the LocalSaveImage class with FetchAndPersistStreaksImage; both are built with
    // androidContext() in presentationModule.
    factory { ImageViewerPresenter(get<LocalSaveImage>()) }
}
