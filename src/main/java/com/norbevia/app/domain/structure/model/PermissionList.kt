/*
 * Answers feature-access checks by matching a permission type's name against granted feature
 * entries.
 */
package com.norbevia.app.domain.structure.model

class PermissionList(val permissions: List<Permission>) {

    fun isEnabled(permission: PermissionType): Boolean{
        if(permissions.isEmpty()){
            return false
        }
        permissions.forEach {
            // An entry matches only when its feature equals the type's name and it is granted;
            // otherwise scanning continues.
            if(it.feature == permission.name && it.permission){
                return true
            }
        }
        return false
    }

    fun isCommunityEnabled() = isEnabled(PermissionType.communities)

    val isWorkoutsEnabled get() = isEnabled(PermissionType.workouts)

    fun isNutritionEnabled() = isEnabled(PermissionType.nutrition)
}
