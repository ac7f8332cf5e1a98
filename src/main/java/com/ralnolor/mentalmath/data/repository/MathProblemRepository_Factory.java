/*
 * Supplies MathProblemRepository objects to Dagger. It holds one provider for each arithmetic DAO
 * (addition, subtraction, multiplication and division) and resolves all four when get() is called.
 * The constructor is private, so create() is the only way to build the factory. newInstance() lets
 * callers that already hold the four DAOs build the repository directly, without any providers.
 */
package com.ralnolor.mentalmath.data.repository;

import com.ralnolor.mentalmath.data.dao.AdditionProblemDao;
import com.ralnolor.mentalmath.data.dao.DivisionProblemDao;
import com.ralnolor.mentalmath.data.dao.MultiplicationProblemDao;
import com.ralnolor.mentalmath.data.dao.SubtractionProblemDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MathProblemRepository_Factory implements Factory<MathProblemRepository> {
  private final Provider<AdditionProblemDao> additionDaoProvider;

  private final Provider<SubtractionProblemDao> subtractionDaoProvider;

  private final Provider<MultiplicationProblemDao> multiplicationDaoProvider;

  private final Provider<DivisionProblemDao> divisionDaoProvider;

  private MathProblemRepository_Factory(Provider<AdditionProblemDao> additionDaoProvider,
      Provider<SubtractionProblemDao> subtractionDaoProvider,
      Provider<MultiplicationProblemDao> multiplicationDaoProvider,
      Provider<DivisionProblemDao> divisionDaoProvider) {
    this.additionDaoProvider = additionDaoProvider;
    this.subtractionDaoProvider = subtractionDaoProvider;
    this.multiplicationDaoProvider = multiplicationDaoProvider;
    this.divisionDaoProvider = divisionDaoProvider;
  }

  @Override
  public MathProblemRepository get() {
    // The four DAOs are fetched left to right and passed by position, so their order must match
    // the MathProblemRepository constructor. Every call produces a new repository.
    return newInstance(additionDaoProvider.get(), subtractionDaoProvider.get(), multiplicationDaoProvider.get(), divisionDaoProvider.get());
  }

  public static MathProblemRepository_Factory create(
      Provider<AdditionProblemDao> additionDaoProvider,
      Provider<SubtractionProblemDao> subtractionDaoProvider,
      Provider<MultiplicationProblemDao> multiplicationDaoProvider,
      Provider<DivisionProblemDao> divisionDaoProvider) {
    return new MathProblemRepository_Factory(additionDaoProvider, subtractionDaoProvider, multiplicationDaoProvider, divisionDaoProvider);
  }

  public static MathProblemRepository newInstance(AdditionProblemDao additionDao,
      SubtractionProblemDao subtractionDao, MultiplicationProblemDao multiplicationDao,
      DivisionProblemDao divisionDao) {
    return new MathProblemRepository(additionDao, subtractionDao, multiplicationDao, divisionDao);
  }
}
