-- The asset database that DatabaseHelper copies. Rebuild it from the project root with:
--   rm -f src/main/assets/blitzwars && sqlite3 src/main/assets/blitzwars < src/main/db/blitzwars.sql
-- Textures name the placeholder images in assets/gfx; tiled images hold columns x rows tiles.
PRAGMA user_version = 1;
CREATE TABLE android_metadata (locale TEXT DEFAULT 'en_US');
INSERT INTO android_metadata VALUES ('en_US');
CREATE TABLE textureAtlases (_id INTEGER PRIMARY KEY, width INTEGER NOT NULL, height INTEGER NOT NULL,
	textureOptions INTEGER NOT NULL);
CREATE TABLE textures (_id INTEGER PRIMARY KEY, internalName TEXT NOT NULL, fileName TEXT NOT NULL,
	textureAtlasId INTEGER NOT NULL, xPosition INTEGER NOT NULL, yPosition INTEGER NOT NULL,
	"columns" INTEGER NOT NULL, "rows" INTEGER NOT NULL);
CREATE TABLE fonts (_id INTEGER PRIMARY KEY, internalName TEXT NOT NULL, fileName TEXT NOT NULL,
	fontSize INTEGER NOT NULL, atlasSize INTEGER NOT NULL, atlasOption INTEGER NOT NULL);
CREATE TABLE obstacles (_id INTEGER PRIMARY KEY, textureName TEXT NOT NULL,
	xOffset INTEGER NOT NULL, yOffset INTEGER NOT NULL);
INSERT INTO fonts (internalName, fileName, fontSize, atlasSize, atlasOption) VALUES
	('titleFont', 'rexlia.ttf', 48, 1024, 1),
	('menuFont', 'rexlia.ttf', 32, 512, 1),
	('displayFont', 'rexlia.ttf', 22, 512, 1),
	('textBoxFont', 'rexlia.ttf', 22, 512, 1),
	('unitFont', 'rexlia.ttf', 30, 256, 1),
	('probabilityFont', 'rexlia.ttf', 26, 512, 1),
	('statisticsFont', 'rexlia.ttf', 28, 256, 1);
INSERT INTO obstacles (textureName, xOffset, yOffset) VALUES
	('obstacle0', 12, 30),
	('obstacle1', -20, -10),
	('obstacle2', 12, 30),
	('obstacle3', 12, 30),
	('obstacle4', 12, 30),
	('obstacle5', -20, -10),
	('obstacle6', 12, 30),
	('obstacle7', -20, -10),
	('obstacle8', -20, -10),
	('obstacle9', -20, -10),
	('obstacle10', -20, -10),
	('obstacle11', 12, 30);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (1, 1024, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (2, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (3, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (4, 1024, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (5, 1024, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (6, 1024, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (7, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (8, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (9, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (10, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (11, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (12, 4096, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (13, 4096, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (14, 4096, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (15, 4096, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (16, 4096, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (17, 4096, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (18, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (19, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (20, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (21, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (22, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (23, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (24, 1024, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (25, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (26, 1024, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (27, 2048, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (28, 1024, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (29, 1024, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (30, 1024, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (31, 1024, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (32, 1024, 1024, 1);
INSERT INTO textureAtlases (_id, width, height, textureOptions) VALUES (33, 1024, 1024, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('background0', 'background0.png', 1, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('background1', 'background1.png', 4, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('background2', 'background2.png', 5, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('backgroundTexture01', 'backgroundTexture01.png', 2, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('backgroundTexture02', 'backgroundTexture02.png', 2, 192, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('backgroundTexture03', 'backgroundTexture03.png', 2, 384, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('backgroundTexture04', 'backgroundTexture04.png', 2, 576, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('backgroundTexture05', 'backgroundTexture05.png', 2, 768, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('backgroundTexture06', 'backgroundTexture06.png', 2, 960, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('decoration00', 'decoration00.png', 2, 1152, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('decoration01', 'decoration01.png', 2, 1192, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('decoration02', 'decoration02.png', 2, 1232, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('decoration03', 'decoration03.png', 2, 1272, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('decoration04', 'decoration04.png', 2, 1312, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('decoration05', 'decoration05.png', 2, 1352, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('desert0', 'desert0.png', 24, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('desert1', 'desert1.png', 24, 200, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('desert2', 'desert2.png', 24, 400, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('desert3', 'desert3.png', 24, 600, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('desert4', 'desert4.png', 33, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('desert5', 'desert5.png', 33, 200, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('desert6', 'desert6.png', 33, 400, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('desert7', 'desert7.png', 33, 600, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('hexagon', 'hexagon.png', 3, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('territoryBorders0', 'territoryBorders0.png', 3, 164, 0, 4, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('territoryBorders1', 'territoryBorders1.png', 3, 492, 0, 4, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('territoryBorders2', 'territoryBorders2.png', 3, 820, 0, 4, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('territoryBorders3', 'territoryBorders3.png', 3, 1148, 0, 4, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('territoryBorders4', 'territoryBorders4.png', 3, 1476, 0, 4, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('territoryBorders5', 'territoryBorders5.png', 3, 0, 183, 4, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('miniTerritoryBorders', 'miniTerritoryBorders.png', 3, 328, 183, 6, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('menuBackground', 'menuBackground.png', 6, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('menuShadow', 'menuShadow.png', 6, 470, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('menuButton', 'menuButton.png', 7, 0, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('arrowButton', 'arrowButton.png', 7, 300, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('minusButton', 'minusButton.png', 7, 370, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('plusButton', 'plusButton.png', 7, 440, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('mediumDisplay', 'mediumDisplay.png', 7, 510, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('optionsButton', 'optionsButton.png', 7, 710, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('webButton', 'webButton.png', 7, 790, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('exitButton', 'exitButton.png', 7, 870, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('logo', 'logo.png', 7, 950, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('validate', 'validate.png', 7, 1130, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('pauseButton', 'pauseButton.png', 7, 1334, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('reinforcement', 'reinforcement.png', 8, 0, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('transport', 'transport.png', 8, 204, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('production', 'production.png', 8, 408, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('construction', 'construction.png', 8, 612, 0, 1, 2);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('iconText_end', 'iconText_end.png', 8, 816, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('iconText_finished', 'iconText_finished.png', 8, 896, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('iconText_validate', 'iconText_validate.png', 8, 976, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('numberLine', 'numberLine.png', 8, 1056, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('empty', 'empty.png', 8, 1138, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('musicButton', 'musicButton.png', 9, 0, 0, 6, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('soundButton', 'soundButton.png', 9, 480, 0, 6, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('medal', 'medal.png', 9, 960, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('longDisplay', 'longDisplay.png', 9, 980, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('displayColumn', 'displayColumn.png', 9, 1280, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('statisticsScreen', 'statisticsScreen.png', 9, 0, 400, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('hud', 'hud.png', 10, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('screen', 'screen.png', 10, 536, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('teamLed', 'teamLed.png', 10, 856, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('static', 'static.png', 10, 880, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('radarGrid', 'radarGrid.png', 10, 1186, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('radarPulse', 'radarPulse.png', 10, 1456, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('radarDot', 'radarDot.png', 10, 1726, 0, 2, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('radarRing', 'radarRing.png', 10, 1750, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('arrow', 'arrow.png', 11, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('fightAnimationBar', 'fightAnimationBar.png', 11, 64, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('fightAnimationBarShade', 'fightAnimationBarShade.png', 11, 396, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('statusDisplayBack', 'statusDisplayBack.png', 11, 732, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('statusDisplaySize', 'statusDisplaySize.png', 11, 814, 0, 5, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('soldier0', 'soldier0.png', 12, 0, 0, 11, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('soldier1', 'soldier1.png', 13, 0, 0, 11, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('soldier2', 'soldier2.png', 14, 0, 0, 11, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('soldier3', 'soldier3.png', 15, 0, 0, 11, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('soldier4', 'soldier4.png', 16, 0, 0, 11, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('soldier5', 'soldier5.png', 17, 0, 0, 11, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('tank0', 'tank0.png', 18, 0, 0, 10, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('tank1', 'tank1.png', 19, 0, 0, 10, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('tank2', 'tank2.png', 20, 0, 0, 10, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('tank3', 'tank3.png', 21, 0, 0, 10, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('tank4', 'tank4.png', 22, 0, 0, 10, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('tank5', 'tank5.png', 23, 0, 0, 10, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('shot1', 'shot1.png', 25, 0, 0, 12, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('tankExplosion', 'tankExplosion.png', 25, 768, 0, 8, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('dustcloud', 'dustcloud.png', 25, 0, 100, 8, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('barracks', 'barracks.png', 26, 0, 0, 3, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('box', 'box.png', 26, 300, 0, 4, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('crater', 'crater.png', 26, 540, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('impact', 'impact.png', 26, 640, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('tree0', 'tree0.png', 26, 720, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('tree1', 'tree1.png', 26, 865, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('obstacle0', 'obstacleSmall.png', 27, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('obstacle1', 'obstacleLarge.png', 27, 140, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('obstacle2', 'obstacleSmall.png', 27, 420, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('obstacle3', 'obstacleSmall.png', 27, 560, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('obstacle4', 'obstacleSmall.png', 27, 700, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('obstacle5', 'obstacleLarge.png', 27, 840, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('obstacle6', 'obstacleSmall.png', 27, 1120, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('obstacle7', 'obstacleLarge.png', 27, 1260, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('obstacle8', 'obstacleLarge.png', 27, 1540, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('obstacle9', 'obstacleLarge.png', 27, 0, 240, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('obstacle10', 'obstacleLarge.png', 27, 280, 240, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('obstacle11', 'obstacleSmall.png', 27, 560, 240, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('reinforcementBack', 'reinforcementBack.png', 28, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('constructionScreenBack', 'constructionScreenBack.png', 29, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('victoryScreen', 'victoryScreen.png', 30, 0, 0, 1, 1);
INSERT INTO textures (internalName, fileName, textureAtlasId, xPosition, yPosition, "columns", "rows") VALUES ('defeatScreen', 'defeatScreen.png', 31, 0, 0, 1, 1);
