/*
 * Stores the app's settings, purchase state, lock data and a remote string in one private
 * SharedPreferences file named "pref". Every getter and setter reopens that file through the held
 * Context. An instance therefore keeps no values of its own, and any number of instances see the
 * same data. Setters write asynchronously with Editor.apply, and getters fall back to a fixed
 * default when a key is absent. The properties at the end wrap the same getter and setter pairs so
 * they can be used as fields.
 */
package com.alrevex.x_raylocker.data.local.database.sharedPref

import android.content.Context

class SharedPrefs(val context: Context) {
    /**
     * Lookups go only by this file name and the key strings below, so renaming any of them leaves
     * values already saved unreadable.
     */
    private val prefFileName = "pref"
    /**
     * Write each key with one type only. Reading a key as a different type from the one it was
     * stored as throws ClassCastException.
     */
    private val purchaseKey = "purchase"
    private val soundKey = "sound"
    private val patternKey = "pattern"
    private val lockCheckedKey = "lockChecked"
    private val remoteKey = "remote"


    /**
     * The first apply is the Kotlin scope function: it runs the put on the editor and returns the
     * editor. The second is Editor.apply, which updates the in-memory values at once and writes to
     * disk in the background. A getter called right afterwards therefore sees the new value.
     */
    fun setIsPurchased(value: Boolean) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putBoolean(purchaseKey, value)
        }.apply()
    }

    /**
     * Defaults to false, so an install that never stored a purchase counts as not purchased.
     */
    fun getIsPurchased(): Boolean {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        return sharedPref.getBoolean(purchaseKey, false)
    }

    fun setSoundNo(value: Int) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putInt(soundKey, value)
        }.apply()
    }

    fun getSoundNo(): Int {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        // Returns 0 when no sound number was stored.
        return sharedPref.getInt(soundKey, 0)
    }

    fun setPatternLock(value: String) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putString(patternKey, value)
        }.apply()
    }

    fun getPatternLock(): String {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        // getString's return type is nullable. The elvis operator keeps this method's return
        // non-null and gives "" when nothing is stored.
        return sharedPref.getString(patternKey, "") ?: ""
    }

    fun setPatternLockIsChecked(value: Boolean) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putBoolean(lockCheckedKey, value)
        }.apply()
    }

    fun getPatternLockIsChecked(): Boolean {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        return sharedPref.getBoolean(lockCheckedKey, false)
    }

    /**
     * Backs setEnableLockIsChecked and getEnableLockIsChecked. It is separate from lockCheckedKey,
     * which backs setPatternLockIsChecked.
     */
    private val lockKey = "lock"

    private val questionKey = "question"
    private val questionPositionKey = "questionPosition"
    private val answerKey = "answer"

    /**
     * The stored key for the background image number is "zipperBg", so this field's name and its
     * key differ.
     */
    private val backgroundKey = "zipperBg"
    private val fingerprintCheckedKey = "fingerprintChecked"

    fun getRemoteString(): String {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        // Defaults to the two-character text "{}" rather than an empty string when nothing is
        // stored.
        return sharedPref.getString(remoteKey, "{}") ?: "{}"
    }

    /**
     * Stores the text exactly as given; nothing here checks its format.
     */
    fun setRemoteString(value: String) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putString(remoteKey, value)
        }.apply()
    }

    fun setEnableLockIsChecked(value: Boolean) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putBoolean(lockKey, value)
        }.apply()
    }

    fun getEnableLockIsChecked(): Boolean {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        return sharedPref.getBoolean(lockKey, false)
    }

    /**
     * The question text and the answer are stored as strings under separate keys, and the question
     * position is kept apart as an Int.
     */
    fun setSecurityQuestion(value: String) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putString(questionKey, value)
        }.apply()
    }

    fun getSecurityQuestion(): String {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        return sharedPref.getString(questionKey, "") ?: ""
    }

    fun setQuestionPosition(value: Int) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putInt(questionPositionKey, value)
        }.apply()
    }

    fun getQuestionPosition(): Int {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        return sharedPref.getInt(questionPositionKey, 0)
    }

    fun setSecurityAnswer(value: String) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putString(answerKey, value)
        }.apply()
    }

    fun getSecurityAnswer(): String {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        // Returns "" when no answer was ever stored.
        return sharedPref.getString(answerKey, "") ?: ""
    }

    /**
     * The value is stored as given; no range is checked here, and writing it again overwrites it.
     */
    fun setBackgroundImageNo(value: Int) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putInt(backgroundKey, value)
        }.apply()
    }

    fun getBackgroundImageNo(): Int {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        return sharedPref.getInt(backgroundKey, 0)
    }

    fun setEnableFingerprint(value: Boolean) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putBoolean(fingerprintCheckedKey, value)
        }.apply()
    }

    fun getEnableFingerprint(): Boolean {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        return sharedPref.getBoolean(fingerprintCheckedKey, false)
    }

    private val zipperKey = "zipperHook"
    private val openScreenKey = "openScreen"
    private val clickedKey = "clicked"
    private val showKey = "show"

    fun setZipperImageNo(value: Int) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putInt(zipperKey, value)
        }.apply()
    }

    fun getZipperImageNo(): Int {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        // Unlike the other Int getters, this one defaults to 2 rather than 0.
        return sharedPref.getInt(zipperKey, 2)
    }

    fun getOpenScreen(): String {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        // Defaults to "wallpaper" when no screen was stored, and the elvis operator repeats that
        // default for the nullable return.
        return sharedPref.getString(openScreenKey, "wallpaper") ?: "wallpaper"
    }

    fun setOpenScreen(value: String) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putString(openScreenKey, value)
        }.apply()
    }



    fun setIsButtonClicked(value: Boolean) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putBoolean(clickedKey, value)
        }.apply()
    }

    fun getIsButtonClicked(): Boolean {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        return sharedPref.getBoolean(clickedKey, false)
    }

    fun setShowLockButton(value: Boolean) {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        val editor = sharedPref.edit()
        editor.apply {
            putBoolean(showKey, value)
        }.apply()
    }

    fun getShowLockButton(): Boolean {
        val sharedPref = context.getSharedPreferences(
            prefFileName,
            Context.MODE_PRIVATE
        )
        // Defaults to true; this is the only Boolean getter here whose absent value is true.
        return sharedPref.getBoolean(showKey, true)
    }

    // The same values as fields: each reads and writes through the functions above. The JVM
    // names step aside from those functions' own getX/setX names.
    var isPurchased: Boolean get() = getIsPurchased(); set(value) = setIsPurchased(value)
    /**
     * Both accessors can share the JVM name soundNoValue because the getter takes no argument and
     * the setter takes one, so their signatures differ.
     */
    @get:JvmName("soundNoValue") @set:JvmName("soundNoValue") var soundNo: Int get() = getSoundNo(); set(value) = setSoundNo(value)
    @get:JvmName("patternLockValue") @set:JvmName("patternLockValue") var patternLock: String get() = getPatternLock(); set(value) = setPatternLock(value)
    @get:JvmName("securityQuestionValue") @set:JvmName("securityQuestionValue") var securityQuestion: String get() = getSecurityQuestion(); set(value) = setSecurityQuestion(value)
    @get:JvmName("questionPositionValue") @set:JvmName("questionPositionValue") var questionPosition: Int get() = getQuestionPosition(); set(value) = setQuestionPosition(value)
    @get:JvmName("securityAnswerValue") @set:JvmName("securityAnswerValue") var securityAnswer: String get() = getSecurityAnswer(); set(value) = setSecurityAnswer(value)
    @get:JvmName("backgroundImageNoValue") @set:JvmName("backgroundImageNoValue") var backgroundImageNo: Int get() = getBackgroundImageNo(); set(value) = setBackgroundImageNo(value)
    @get:JvmName("enableFingerprintValue") @set:JvmName("enableFingerprintValue") var enableFingerprint: Boolean get() = getEnableFingerprint(); set(value) = setEnableFingerprint(value)
    @get:JvmName("zipperImageNoValue") @set:JvmName("zipperImageNoValue") var zipperImageNo: Int get() = getZipperImageNo(); set(value) = setZipperImageNo(value)
    @get:JvmName("openScreenValue") @set:JvmName("openScreenValue") var openScreen: String get() = getOpenScreen(); set(value) = setOpenScreen(value)
    /**
     * No JvmName is needed here or on isPurchased. For a property whose name starts with "is",
     * Kotlin generates isButtonClicked and setButtonClicked, which do not clash with
     * getIsButtonClicked and setIsButtonClicked.
     */
    var isButtonClicked: Boolean get() = getIsButtonClicked(); set(value) = setIsButtonClicked(value)
    @get:JvmName("showLockButtonValue") @set:JvmName("showLockButtonValue") var showLockButton: Boolean get() = getShowLockButton(); set(value) = setShowLockButton(value)
}
