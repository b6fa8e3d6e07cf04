-- Sample plans for the premium calculator (Plan_Information -> Premium_Calculator -> ...), the
-- rate tables their quotes read and their commission rates. The figures are samples, not a
-- tariff; each plan's limits (ages, terms, sums, modes) match the rate rows below.
--   90  regular plan, rate from the encoded Rates table
--   815 regular plan, rate from pl815, DAB and term riders (tr_2014)
--   48  limited or single premium (Premium_Calculator2), rate from Rates
--   187 unit linked plan (Ulip_Screen, UlipCalc), mortality from p187
--   189 immediate annuity (PremCalc.PensionCalc), annuity rates from p189 and mdp1
--   904 health plan (UlipCalc.CalPrem904), rates from p904
--   14 and 75 (plans.sql) regular plans, rate from Rates
-- Two-digit plan names carry a leading 0: the result screen drops plannm's first four chars.
INSERT INTO plan (id, plno, plannm, po_term, pr_term, isloyalty, wdab, term_rider, ci_rider, pw_benefit, termmin, termmax, rtermmin, rtermmax, samin, samax, sa_multi, rprmceas, valmod, minage, maxage, matage, agec_min, agec_max, agec_mat) VALUES
 (1001, 90, '090-Sample Endowment', 0, 0, '0', 'No', 'No', 'No', 'No', 15, 16, 15, 16, 10000, 0, 5000, 0, 'YHQM', 30, 31, 70, 'N', 'N', 'N'),
 (1002, 815, '815-Sample Endowment with Riders', 0, 0, '0', 'Yes', 'Yes', 'No', 'No', 15, 16, 15, 16, 100000, 0, 5000, 0, 'YHQM', 30, 31, 75, 'N', 'N', 'N'),
 (1003, 48, '048-Sample Limited Pay', 20, 20, '0', 'Yes', 'No', 'No', 'No', 20, 20, 20, 20, 100000, 0, 5000, 0, 'YHQM', 45, 46, 70, 'N', 'N', 'N'),
 (1004, 187, '187-Sample Unit Linked', 10, 5, '0', 'No', 'No', 'No', 'No', 10, 10, 10, 10, 0, 0, NULL, 0, 'Y', 30, 31, 70, 'N', 'N', 'N'),
 (1005, 189, '189-Sample Immediate Annuity', 1, 1, '0', 'No', 'No', 'No', 'No', 0, 0, 0, 0, 100000, 0, NULL, 0, 'G', 60, 61, 100, 'N', 'N', 'N'),
 (1006, 904, '904-Sample Health Cover', 0, 0, '0', 'No', 'No', 'No', 'No', 0, 0, 0, 0, 1000, 4000, 1000, 0, 'YH', 0, 75, 80, 'N', 'N', 'N');
INSERT INTO planname (plno, plannm, pnum) VALUES
 (48, '048-Sample Limited Pay', 48), (90, '090-Sample Endowment', 90), (187, '187-Sample Unit Linked', 187),
 (189, '189-Sample Immediate Annuity', 189), (815, '815-Sample Endowment with Riders', 815), (904, '904-Sample Health Cover', 904);

-- Rates: F1 plan, F2 term, F3 premium paying term, F4 age, F5 yearly rate per 1000 sum assured,
-- each stored as Premium_Calculator_Display.Encry(Str(value, 6)) (made with those two methods).
CREATE TABLE Rates (F1 TEXT, F2 TEXT, F3 TEXT, F4 TEXT, F5 TEXT);
INSERT INTO Rates VALUES ('BBBB[R', 'BBBBSW', 'BBBBSW', 'BBBBUR', 'BBXTPW');
INSERT INTO Rates VALUES ('BBBB[R', 'BBBBSX', 'BBBBSX', 'BBBBUR', 'BBWZPV');
INSERT INTO Rates VALUES ('BBBB[R', 'BBBBSW', 'BBBBSW', 'BBBBUS', 'BBXTP[');
INSERT INTO Rates VALUES ('BBBB[R', 'BBBBSX', 'BBBBSX', 'BBBBUS', 'BWZPZW');
INSERT INTO Rates VALUES ('BBBBVZ', 'BBBBTR', 'BBBBBS', 'BBBBVW', 'BWSTPV');
INSERT INTO Rates VALUES ('BBBBVZ', 'BBBBTR', 'BBBBBW', 'BBBBVW', 'BSSZPX');
INSERT INTO Rates VALUES ('BBBBVZ', 'BBBBTR', 'BBBBSR', 'BBBBVW', 'BXZPUW');
INSERT INTO Rates VALUES ('BBBBVZ', 'BBBBTR', 'BBBBSW', 'BBBBVW', 'BBWUPT');
INSERT INTO Rates VALUES ('BBBBVZ', 'BBBBTR', 'BBBBBS', 'BBBBVX', 'BWSWPZ');
INSERT INTO Rates VALUES ('BBBBVZ', 'BBBBTR', 'BBBBBW', 'BBBBVX', 'BSS[PY');
INSERT INTO Rates VALUES ('BBBBVZ', 'BBBBTR', 'BBBBSR', 'BBBBVX', 'BBX[PS');
INSERT INTO Rates VALUES ('BBBBVZ', 'BBBBTR', 'BBBBSW', 'BBBBVX', 'BBWUP[');
INSERT INTO Rates VALUES ('BBBBSV', 'BBBBSX', 'BBBBSX', 'BBBBUW', 'BXVPUW');
INSERT INTO Rates VALUES ('BBBBSV', 'BBBBSY', 'BBBBSY', 'BBBBUW', 'BBXRPS');
INSERT INTO Rates VALUES ('BBBBSV', 'BBBBSX', 'BBBBSX', 'BBBBUX', 'BBXVPY');
INSERT INTO Rates VALUES ('BBBBSV', 'BBBBSY', 'BBBBSY', 'BBBBUX', 'BXRPVW');
INSERT INTO Rates VALUES ('BBBBYW', 'BBBBTR', 'BBBBTR', 'BBBBUR', 'BBW[PX');
INSERT INTO Rates VALUES ('BBBBYW', 'BBBBTR', 'BBBBTR', 'BBBBUS', 'BW[P[W');

-- pl815: yearly rate per 1000 sum assured by age and term (Premium_Calculator_Display.calcprem).
CREATE TABLE pl815 (age INTEGER, term INTEGER, rate REAL);
INSERT INTO pl815 VALUES (30, 15, 68.2), (30, 16, 64.1), (31, 15, 68.6), (31, 16, 64.55);
-- tr_2014: term rider rate per 1000 rider sum; plans 814 and 815 read the rows of plno 814.
CREATE TABLE tr_2014 (plno INTEGER, age INTEGER, term INTEGER, prem REAL);
INSERT INTO tr_2014 VALUES (814, 30, 15, 1.2), (814, 30, 16, 1.25), (814, 31, 15, 1.3), (814, 31, 16, 1.35);

-- bonus: field1 plan, field4..field5 the terms a row covers, field7 the bonus rate per 1000 sum
-- assured a year, field8 the guaranteed addition rate, field9/field11/field12 loyalty, additional
-- bonus and money back additional bonus (Y/N) (MatCalc.Maturity, Premium_Calculator1's bonus box).
CREATE TABLE bonus (field1 INTEGER, field2, field3, field4 INTEGER, field5 INTEGER, field6, field7, field8, field9, field10, field11, field12);
INSERT INTO bonus VALUES (90, 0, 0, 15, 16, 0, 42, 0, 'N', '', 'N', 'N'), (815, 0, 0, 15, 16, 0, 40, 0, 'N', '', 'N', 'N'),
 (48, 0, 0, 20, 20, 0, 45, 0, 'N', '', 'N', 'N'),
 (14, 0, 0, 16, 17, 0, 45, 0, 'N', '', 'N', 'N'), (75, 0, 0, 20, 20, 0, 42, 0, 'N', '', 'N', 'N');

-- p187: mortality rate per 1000 sum at risk by attained age (UlipCalc.CountPlan187), ages 30..41.
CREATE TABLE p187 (age INTEGER, rate REAL);
INSERT INTO p187 WITH RECURSIVE a(age) AS (SELECT 30 UNION ALL SELECT age + 1 FROM a WHERE age < 41)
 SELECT age, round(1.05 + (age - 30) * 0.08, 2) FROM a;

-- p189: annuity per 1000 purchase price a year (PremCalc.SearchFactor): mterm is the pension mode
-- (1 yearly, 2 half yearly, 3 quarterly, 4 monthly), pterm the pension option 1..10.
CREATE TABLE p189 (planno INTEGER, age INTEGER, mterm INTEGER, pterm INTEGER, mode TEXT, rate REAL, rate2 REAL);
INSERT INTO p189 WITH opt(pterm, base) AS (VALUES (1, 92.0), (2, 90.6), (3, 88.9), (4, 86.4), (5, 83.5), (6, 70.2),
  (7, 74.0), (8, 86.8), (9, 82.6), (10, 68.1)),
 md(mterm, mode) AS (VALUES (1, 'Y'), (2, 'H'), (3, 'Q'), (4, 'M')), ag(age) AS (VALUES (60), (61))
 SELECT 189, age, mterm, pterm, mode, round(base + (age - 60) * 0.4 - (mterm - 1) * 0.9, 2), 0 FROM ag, md, opt;
-- mdp1: extra annuity rate per 1000 for a purchase price in minVal..maxVal.
CREATE TABLE mdp1 (plno INTEGER, mode TEXT, minVal INTEGER, maxVal INTEGER, rate REAL);
INSERT INTO mdp1 VALUES (189, 'Y', 500000, 99999999, 1.5), (189, 'H', 500000, 99999999, 1.4),
 (189, 'Q', 500000, 99999999, 1.3), (189, 'M', 500000, 99999999, 1.2);

-- p904: premium per 1000 of daily hospital cash by age and cover (PI self, MM spouse or other
-- member, CH child) for male and female lives (UlipCalc.CalPrem904), ages 0..75.
CREATE TABLE p904 (age INTEGER, lifecovered TEXT, plno INTEGER, male REAL, female REAL);
INSERT INTO p904 WITH RECURSIVE a(age) AS (SELECT 0 UNION ALL SELECT age + 1 FROM a WHERE age < 75),
 c(lifecovered) AS (VALUES ('PI'), ('MM'), ('CH'))
 SELECT age, lifecovered, 904, 1500 + 30 * age, 1400 + 28 * age FROM a, c;

-- plcomm: agent's commission in percent of the yearly premium (CommCalc): field1 plan, field2..
-- field3 the premium paying terms a row covers (0 for plans quoted without one), field4 first year, field5 bonus commission,
-- field6 2nd and 3rd year, field7 renewal; a single premium takes field4.
CREATE TABLE plcomm (field1 INTEGER, field2 INTEGER, field3 INTEGER, field4 REAL, field5 REAL, field6 REAL, field7 REAL);
INSERT INTO plcomm VALUES (90, 15, 16, 25, 2, 7.5, 5), (815, 15, 16, 25, 2, 7.5, 5), (48, 1, 1, 2, 0, 0, 0),
 (48, 5, 15, 20, 0, 7.5, 5), (14, 16, 17, 25, 2, 7.5, 5), (75, 20, 20, 25, 2, 7.5, 5), (187, 1, 99, 5, 0, 2, 2),
 (189, 0, 99, 2, 0, 0, 0), (904, 0, 99, 15, 0, 10, 10);
