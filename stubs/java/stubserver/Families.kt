package stubserver

/**
 * Every API family's routes, registered in this order when the server starts (a later family's route wins when
 * two match). Add one line for a new family file.
 */
val FAMILIES: List<RouteFamily> = listOf(
    StartRoutes,
    AiAssistantRoutes,
    V5Routes,
    MasaRoutes,
    ImHubRoutes,
    ChatRoutes,
    NoticeRoutes,
    VoipRoutes,
    LegacyRoutes,
    RetrofitRoutes,
    HomeRoutes,
    DetailRoutes,
    LoginRoutes,
    ApplyRoutes,
    SearchRoutes,
    ResumeRoutes,
    CStarRoutes,
    MapRoutes,
)
