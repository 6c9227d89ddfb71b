package cn.emagsoftware.gamecommunity.callback;

/** Stand-in for the game-community SDK's challenge callback. */
public interface IChallenge {
    void challenge();
}
