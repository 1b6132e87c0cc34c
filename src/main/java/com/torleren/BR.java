/*
 * Gives every bindable name a fixed int id, which bindings pass to setVariable and observable
 * beans pass to notifyPropertyChanged. Each of the two runs is alphabetical and gap-free, so the
 * second run restarts at b with baseUser. The ids are compile-time constants that javac copies
 * into the classes using them, so renumbering one leaves every module compiled against the old
 * number mismatched until all of them are rebuilt.
 */
package com.torleren;

/**
 * The binding-variable ids (the data-binding compiler writes this class for the app). Ids 0..70 are the ones the
 * app's mapper (com.torleren.DataBinderMapperImpl) names; the variables that only some module bindings name, and the
 * beans' other bindable properties, follow from 71, in name order. Bindings, observable beans and screens of all
 * modules share these ids.
 */
public class BR {
  /**
   * Id 0 tells a binding that all properties changed, so notifyPropertyChanged(_all) re-evaluates
   * every expression bound to the bean.
   */
  public static final int _all = 0;

  public static final int activeName = 1;

  public static final int allowPlay = 2;

  public static final int allowPortraitFullScreen = 3;

  public static final int anim = 4;

  public static final int award = 5;

  public static final int beauty = 6;

  public static final int beautyFacesOption = 7;

  public static final int beautyLevel = 8;

  public static final int bufferDuration = 9;

  public static final int buyTicketInfo = 10;

  public static final int cameraSwitch = 11;

  public static final int canComplete = 12;

  public static final int comment = 13;

  public static final int course = 14;

  /**
   * current and currentPosition sit next to each other at 15 and 16 because currentPosition sorts
   * right after its own prefix.
   */
  public static final int current = 15;

  public static final int currentPosition = 16;

  public static final int duration = 17;

  public static final int enableCommit = 18;

  public static final int feedVideo = 19;

  public static final int flashAvailable = 20;

  public static final int flashOpen = 21;

  public static final int giftMsg = 22;

  public static final int inFullscreen = 23;

  public static final int inLive = 24;

  public static final int inMultiWindowMode = 25;

  public static final int inPlaying = 26;

  public static final int inRecording = 27;

  public static final int isRefreshing = 28;

  public static final int liveRoomInfo = 29;

  public static final int liveSubject = 30;

  public static final int mediaControllerState = 31;

  public static final int mixDuration = 32;

  public static final int msgUser = 33;

  public static final int number = 34;

  public static final int numberPlusEnable = 35;

  public static final int numberReduceEnable = 36;

  /**
   * onClickLis (37) and clickListener (73) are separate ids: setVariable must use the id of the
   * exact name a layout declares, or the call returns false and sets nothing.
   */
  public static final int onClickLis = 37;

  public static final int onLongClickLis = 38;

  public static final int onTitleClickLis = 39;

  public static final int option = 40;

  public static final int panelOpened = 41;

  public static final int playState = 42;

  public static final int portraitFullScreen = 43;

  public static final int question = 44;

  public static final int questionFinish = 45;

  public static final int recommendTopic = 46;

  public static final int recordAnim = 47;

  public static final int recordSpeed = 48;

  public static final int recordStarted = 49;

  public static final int recordState = 50;

  public static final int recordStatus = 51;

  public static final int recordingPaused = 52;

  public static final int redden = 53;

  public static final int sectionCount = 54;

  public static final int shortVideoState = 55;

  public static final int showAnswer = 56;

  public static final int ticket = 57;

  public static final int trade = 58;

  public static final int user = 59;

  public static final int userInfo = 60;

  public static final int userWalletReplenish = 61;

  public static final int video = 62;

  public static final int videoFps = 63;

  public static final int vip = 64;

  public static final int wallet = 65;

  public static final int whiten = 66;

  /**
   * winner0, winner1 and winner2 take 67, 68 and 69 because the digit suffix sorts them after
   * winner and before winnerInfo.
   */
  public static final int winner0 = 67;

  public static final int winner1 = 68;

  public static final int winner2 = 69;

  public static final int winnerInfo = 70;

  /**
   * baseUser starts the second run at 71 even though b sorts before winnerInfo, because this run
   * is ordered only within itself.
   */
  public static final int baseUser = 71;

  public static final int beautyOption = 72;

  public static final int clickListener = 73;

  public static final int commentDetail = 74;

  public static final int controllerState = 75;

  public static final int count = 76;

  public static final int coupon = 77;

  public static final int coupons = 78;

  public static final int finished = 79;

  public static final int firstUser = 80;

  public static final int giftContent = 81;

  public static final int liveTopicFeedVideo = 82;

  public static final int longClickListener = 83;

  public static final int paused = 84;

  public static final int payAmount = 85;

  public static final int playing = 86;

  public static final int presenter = 87;

  public static final int priceCount = 88;

  public static final int recordListener = 89;

  public static final int rewardNum = 90;

  public static final int secondUser = 91;

  public static final int selected = 92;

  public static final int showPlayButton = 93;

  public static final int showSelectCouponHint = 94;

  /**
   * state (95) and playState (42) are unrelated ids; notifying one never refreshes expressions
   * bound to the other.
   */
  public static final int state = 95;

  public static final int subject = 96;

  public static final int thirdUser = 97;

  public static final int topic = 98;

  public static final int tradeRecord = 99;

  public static final int userWallet = 100;

  public static final int videoDetail = 101;

  public static final int videoPlayState = 102;

  public static final int volume = 103;

  /**
   * welcomeUser holds the highest id, 104; appending a new name as 105 leaves every existing
   * number unchanged, while inserting one in name order would shift each id after it.
   */
  public static final int welcomeUser = 104;
}
