/*
 * Holds shared ad-related settings: string keys where each value spells its own name, grouped by
 * the existing section comments, plus two mutable flags. The constants never change and can be
 * matched by exact string.
 */
package com.bramerel.slideshow.photovideo.utils

object MyAdsUtils {

    /**
     * Mutable global flag that starts false; any caller may read or set it at runtime, so its
     * value depends on call order.
     */
    var ADS_FS_2 = false
    /**
     * Separate flag of the same kind, also false until code elsewhere sets it.
     */
    var ADS_FS_1 = false
    const val N_Splash = "N_Splash"
    const val C_Home = "C_Home"
    const val C_Result = "C_Result"
    const val C_Edit = "C_Edit"
    const val C_Video = "C_Video"


    //BANNER
    const val B_Splash = "B_Splash"

    //NATIVE
    const val N_Language_1 = "N_Language_1"
    const val N_Language_2 = "N_Language_2"
    const val N_Onboard_1 = "N_Onboard_1"
    const val N_Onboard_2 = "N_Onboard_2"
    const val N_Onboard_3 = "N_Onboard_3"
    const val N_Permission = "N_Permission"
    const val N_Generating = "N_Generating"
    const val N_Home = "N_Home"
    const val N_Photo = "N_Photo"
    const val N_Video = "N_Video"
    const val N_Edit = "N_Edit"
    const val N_Selected_Photo = "N_Selected_Photo"
    const val N_Result = "N_Result"

    /**
     * These four keys, plus the banner key below, carry an ID_ prefix unlike the other keys.
     */
    const val ID_Native_Fullscreen_1_AllPrice = "ID_Native_Fullscreen_1_AllPrice"
    const val ID_Native_Fullscreen_1_HighFloor =  "ID_Native_Fullscreen_1_HighFloor"
    const val ID_Native_Fullscreen_2_AllPrice =   "ID_Native_Fullscreen_2_AllPrice"
    const val ID_Native_Fullscreen_2_HighFloor = "ID_Native_Fullscreen_2_HighFloor"
    const val ID_Banner_HighFloor =  "ID_Banner_HighFloor"

    //INTER
    const val I_Splash = "I_Splash"
    const val I_Back = "I_Back"
    const val I_All_App = "I_All_App"



    //FULL SCREEN NATIVE
    const val N_OB_FS_1 = "N_OB_FS_1"
    const val N_OB_FS_2 = "N_OB_FS_2"


}
