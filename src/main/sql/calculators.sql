-- Tables of the calculator screens (plan information, advance premium, maturity settlement,
-- medical report, Jeevan Saral maturity SA, bonus details). Sample figures, not a tariff.

-- planinfo(plan, text): the text Plan_Information shows for a plan (Functions.SearchFactor1),
-- one row for every plan in planname, its limits as in the plan's row.
CREATE TABLE planinfo (plno INTEGER, info TEXT);
INSERT INTO planinfo VALUES
(14, 'Plan 14 - Endowment Assurance
Entry age : 35 to 36 years
Term : 16 to 17 years
Maximum maturity age : 75 years
Minimum sum assured : 50,000 (multiples of 5,000)
Modes : Yearly, Half-Yearly, Quarterly, Monthly (SSS)
Benefits : sum assured with vested bonus on death or maturity.
Riders : accident benefit.'),
(48, 'Plan 48 - Sample Limited Pay
Entry age : 45 to 46 years
Term : 20 years
Premium paying term : single premium, 5, 10 or 15 years
Maximum maturity age : 70 years
Minimum sum assured : 1,00,000 (multiples of 5,000)
Modes : Yearly, Half-Yearly, Quarterly, Monthly
Riders : accident benefit with limited premiums.'),
(75, 'Plan 75 - Money Back 20 Years
Entry age : 30 to 31 years
Term : 20 years
Maximum maturity age : 65 years
Minimum sum assured : 50,000 (multiples of 5,000)
Survival benefit : 20% of sum assured after 5, 10 and 15 years.
Maturity : 40% of sum assured with vested bonus.
Death : full sum assured with vested bonus.'),
(90, 'Plan 90 - Sample Endowment
Entry age : 30 to 31 years
Term : 15 to 16 years
Maximum maturity age : 70 years
Minimum sum assured : 10,000 (multiples of 5,000)
Modes : Yearly, Half-Yearly, Quarterly, Monthly
Benefits : sum assured with vested bonus on death or maturity.'),
(163, 'Plan 163 - Jeevan Akshay-V
Single premium immediate annuity.
Entry age : 40 to 79 years
Minimum purchase price : 1,00,000
Annuity paid yearly, half-yearly, quarterly or monthly in arrears
under the annuity option chosen at entry.'),
(187, 'Plan 187 - Sample Unit Linked
Entry age : 30 to 31 years
Term : 10 years, yearly premiums for 5 years
Minimum annual premium : 20,000 (multiples of 1,000)
Sum assured : 5 to 20 times the annual premium'),
(189, 'Plan 189 - Sample Immediate Annuity
Single premium immediate annuity.
Entry age : 60 to 61 years
Minimum purchase price : 1,00,000
Annuity paid yearly, half-yearly, quarterly or monthly under the annuity option chosen at entry.'),
(815, 'Plan 815 - Sample Endowment with Riders
Entry age : 30 to 31 years
Term : 15 to 16 years
Maximum maturity age : 75 years
Minimum sum assured : 1,00,000 (multiples of 5,000)
Modes : Yearly, Half-Yearly, Quarterly, Monthly
Benefits : sum assured with vested bonus on death or maturity.
Riders : accident benefit, term rider.'),
(904, 'Plan 904 - Sample Health Cover
Health insurance plan for the proposer and family members.
Entry age : 0 to 75 years
Hospital cash benefit : 1,000 to 4,000 a day (multiples of 1,000)
Modes : Yearly, Half-Yearly
Benefits : hospital cash benefit, major surgical benefit, day care procedure benefit
and other surgical benefit.');

-- disprem(mode, noofpremium, value): Advance_Premium_Calculator's factors. Mode Y/H/Q/M and a
-- number of premiums up to the mode's maximum give the value of that many premiums paid at once;
-- mode '' and the months from payment to FUP give the discount for paying early.
CREATE TABLE disprem (mode TEXT, noofpremium INTEGER, value REAL);
INSERT INTO disprem VALUES
('Y', 1, 1.0000), ('Y', 2, 1.9434), ('Y', 3, 2.8334), ('Y', 4, 3.6730), ('Y', 5, 4.4651),
('H', 1, 1.0000), ('H', 2, 1.9713), ('H', 3, 2.9147), ('H', 4, 3.8310), ('H', 5, 4.7210),
('H', 6, 5.5854), ('H', 7, 6.4250), ('H', 8, 7.2406), ('H', 9, 8.0327), ('H', 10, 8.8020),
('Q', 1, 1.0000), ('Q', 2, 1.9855), ('Q', 3, 2.9568), ('Q', 4, 3.9141), ('Q', 5, 4.8575),
('Q', 6, 5.7872), ('Q', 7, 6.7035), ('Q', 8, 7.6066), ('Q', 9, 8.4966), ('Q', 10, 9.3737),
('Q', 11, 10.2381), ('Q', 12, 11.0901),
('M', 1, 1.0000), ('M', 2, 1.9952), ('M', 3, 2.9855), ('M', 4, 3.9710), ('M', 5, 4.9518),
('M', 6, 5.9278), ('M', 7, 6.8991), ('M', 8, 7.8657), ('M', 9, 8.8276), ('M', 10, 9.7848),
('M', 11, 10.7374), ('M', 12, 11.6854), ('M', 13, 12.6288), ('M', 14, 13.5676), ('M', 15, 14.5019),
('M', 16, 15.4317), ('M', 17, 16.3569), ('M', 18, 17.2777), ('M', 19, 18.1940), ('M', 20, 19.1059),
('M', 21, 20.0133), ('M', 22, 20.9164), ('M', 23, 21.8150), ('M', 24, 22.7094), ('M', 25, 23.5994),
('M', 26, 24.4851), ('M', 27, 25.3664), ('M', 28, 26.2436), ('M', 29, 27.1164), ('M', 30, 27.9851),
('M', 31, 28.8495), ('M', 32, 29.7098), ('M', 33, 30.5659), ('M', 34, 31.4178), ('M', 35, 32.2656),
('M', 36, 33.1093),
('', 0, 1.0000), ('', 1, 0.9952), ('', 2, 0.9903), ('', 3, 0.9855), ('', 4, 0.9808),
('', 5, 0.9760), ('', 6, 0.9713), ('', 7, 0.9666), ('', 8, 0.9619), ('', 9, 0.9572),
('', 10, 0.9526), ('', 11, 0.9480), ('', 12, 0.9434);

-- matsett(mode, noofinstallment, value, advarr): Maturity_Settlement_Calculator's instalment per
-- 1000 of maturity amount (SearchFactor1 returns the third column) for 2 to 10 years of yearly
-- (Y) or half-yearly (H) instalments, paid in advance (D) or in arrears (R).
CREATE TABLE matsett (mode TEXT, noofinstallment INTEGER, value REAL, advarr TEXT);
INSERT INTO matsett VALUES
('Y', 2, 519.23, 'D'), ('Y', 3, 359.29, 'D'), ('Y', 4, 279.56, 'D'), ('Y', 5, 231.90, 'D'), ('Y', 6, 200.29, 'D'),
('Y', 7, 177.84, 'D'), ('Y', 8, 161.12, 'D'), ('Y', 9, 148.22, 'D'), ('Y', 10, 137.99, 'D'),
('Y', 2, 560.77, 'R'), ('Y', 3, 388.03, 'R'), ('Y', 4, 301.92, 'R'), ('Y', 5, 250.46, 'R'), ('Y', 6, 216.32, 'R'),
('Y', 7, 192.07, 'R'), ('Y', 8, 174.01, 'R'), ('Y', 9, 160.08, 'R'), ('Y', 10, 149.03, 'R'),
('H', 2, 264.61, 'D'), ('H', 3, 183.10, 'D'), ('H', 4, 142.47, 'D'), ('H', 5, 118.18, 'D'), ('H', 6, 102.07, 'D'),
('H', 7, 90.63, 'D'), ('H', 8, 82.11, 'D'), ('H', 9, 75.54, 'D'), ('H', 10, 70.32, 'D'),
('H', 2, 274.99, 'R'), ('H', 3, 190.28, 'R'), ('H', 4, 148.06, 'R'), ('H', 5, 122.82, 'R'), ('H', 6, 106.08, 'R'),
('H', 7, 94.19, 'R'), ('H', 8, 85.33, 'R'), ('H', 9, 78.50, 'R'), ('H', 10, 73.08, 'R');

-- medirepo(minage, maxage, minsa, maxsa, disc): the tests Medical_Report asks for at an age and a
-- sum under consideration; no row means no medical is required.
CREATE TABLE medirepo (minage INTEGER, maxage INTEGER, minsa INTEGER, maxsa INTEGER, disc TEXT);
INSERT INTO medirepo VALUES
(0, 17, 1000001, 2500000, 'Medical Examination Report (MER)'),
(0, 17, 2500001, 2147483647, 'MER, Fasting Blood Sugar (FBS), Routine Urine Analysis (RUA)'),
(18, 35, 1000001, 2500000, 'Medical Examination Report (MER)'),
(18, 35, 2500001, 5000000, 'MER, FBS, RUA, Lipidogram, Serum Creatinine'),
(18, 35, 5000001, 2147483647, 'MER, ECG, FBS, RUA, Lipidogram, Serum Creatinine, HIV, HBsAg'),
(36, 45, 500001, 1000000, 'Medical Examination Report (MER)'),
(36, 45, 1000001, 2500000, 'MER, FBS, RUA'),
(36, 45, 2500001, 2147483647, 'MER, ECG, FBS, RUA, Lipidogram, Serum Creatinine, HIV, HBsAg'),
(46, 50, 1, 1000000, 'Medical Examination Report (MER)'),
(46, 50, 1000001, 2147483647, 'MER, ECG, FBS, RUA, Lipidogram, Serum Creatinine, HIV, HBsAg'),
(51, 999, 1, 500000, 'MER, FBS, RUA'),
(51, 999, 500001, 2147483647, 'MER, Computerised ECG, FBS, RUA, Lipidogram, Serum Creatinine, HIV, HBsAg, Chest X-Ray');

-- matsa165(field1 plan, field2 age, field3 term, field4): Jeevan Saral (plan 165) maturity sum
-- assured per 100 of monthly premium, for every age from 18 (younger ages use 18) to 60 and
-- premium term from 10 to the lesser of 35 and 70 - age.
CREATE TABLE matsa165 (field1 INTEGER, field2 INTEGER, field3 INTEGER, field4 REAL);
INSERT INTO matsa165
WITH RECURSIVE age(a) AS (SELECT 18 UNION ALL SELECT a + 1 FROM age WHERE a < 60),
term(t) AS (SELECT 10 UNION ALL SELECT t + 1 FROM term WHERE t < 35)
SELECT 165, a, t, round(1200.0 * t * (0.98 - 0.004 * (a - 18)), 2) FROM age, term WHERE t <= 70 - a;

-- bon(id, bonyear, bondetails): BonusDetails' spinner (bonus years) and the text for each.
CREATE TABLE bon (id INTEGER, bonyear TEXT, bondetails TEXT);
INSERT INTO bon VALUES
(1, '2012-2013', 'Simple reversionary bonus per 1000 sum assured declared for 2012-2013:
Plan 14 Endowment Assurance : term up to 15 yrs 40, 16-20 yrs 43, 21 yrs and above 45
Plan 75 Money Back 20 Years : 40
Final additional bonus per 1000 sum assured on claims by death or maturity: 10 to 400 by term.'),
(2, '2013-2014', 'Simple reversionary bonus per 1000 sum assured declared for 2013-2014:
Plan 14 Endowment Assurance : term up to 15 yrs 41, 16-20 yrs 44, 21 yrs and above 46
Plan 75 Money Back 20 Years : 41
Final additional bonus per 1000 sum assured on claims by death or maturity: 10 to 450 by term.'),
(3, '2014-2015', 'Simple reversionary bonus per 1000 sum assured declared for 2014-2015:
Plan 14 Endowment Assurance : term up to 15 yrs 42, 16-20 yrs 45, 21 yrs and above 48
Plan 75 Money Back 20 Years : 42
Final additional bonus per 1000 sum assured on claims by death or maturity: 15 to 450 by term.');
