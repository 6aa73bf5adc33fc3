package dorvovia.app1111.core_lib.repository

import dorvovia.app1111.core_lib.database.dao.TutorialDao
import dorvovia.app1111.core_lib.database.entities.TutorialEntity

/**
 * 已看過的教學圖片紀錄(tutorial 資料表)。
 */
class TutorialRepository(private val tutorialDao: TutorialDao) {

    suspend fun getAllTutorials(): List<TutorialEntity> = tutorialDao.getAllTutorials()

    suspend fun saveTutorial(tutorial: TutorialEntity) = tutorialDao.insertOrUpdate(tutorial)

    suspend fun deleteTutorials(drawableNames: List<String>) = tutorialDao.deleteByDrawableNames(drawableNames)

    suspend fun clearAll() = tutorialDao.clearAll()
}
