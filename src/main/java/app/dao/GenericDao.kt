package app.dao

/**
 * Write operations shared by the DAOs: insert, insertEntries (a list), update, updateList and
 * delete. Each DAO declares the ones its generated implementation has.
 */
interface GenericDao<Entity>
