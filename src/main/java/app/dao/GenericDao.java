package app.dao;

import java.util.List;

import l8.m_2;

import o8.d_2;

/** Write operations shared by the DAOs. */
public interface GenericDao<Entity> {
  /**
   * Each method is a suspend call: the continuation is its last argument and the returned Object
   * is the result or a suspension marker.
   */
  Object insert(Entity entity, d_2<? super m_2> continuation);
  Object insertList(List<? extends Entity> entity, d_2<? super m_2> continuation);
  Object update(Entity entity, d_2<? super m_2> continuation);
  Object updateList(List<? extends Entity> entity, d_2<? super m_2> continuation);
  Object delete(Entity entity, d_2<? super m_2> continuation);
}
