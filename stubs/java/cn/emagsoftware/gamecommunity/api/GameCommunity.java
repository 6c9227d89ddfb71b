package cn.emagsoftware.gamecommunity.api;

import android.app.Activity;

import cn.emagsoftware.gamecommunity.callback.IChallenge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the game-community SDK, which can't be had here. It keeps what the game hands
 * it: the activity, the challenge delegate and the ids of the achievements opened, in order.
 */
public class GameCommunity {
    public static Activity activity;
    public static final List<String> openedAchievements = new CopyOnWriteArrayList<String>();
    private static IChallenge delegate;
    private static String challengeId;
    private static String crossId;

    public static void initializeSDK(Activity activity, String gameName, String appId,
            String appKey, String cpId, String packageName) {
        GameCommunity.activity = activity;
    }

    public static void setChallengeDelegate(IChallenge challenge) {
        delegate = challenge;
    }

    public static String getCurrentChallengeId() {
        return challengeId;
    }

    public static String getCurrentChallengeCrossId() {
        return crossId;
    }

    public static void openAchievement(String id) {
        openedAchievements.add(id);
    }

    /** Stands for the community's own screen where the player accepts a challenge. */
    public static void acceptChallenge(String id, String cross) {
        challengeId = id;
        crossId = cross;
        if (delegate != null) {
            delegate.challenge();
        }
    }
}
